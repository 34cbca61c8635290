/*
 * Stores one flag per byte, as 1 or 0, written one after another from position.
 */
package app.core;

public final class BooleanByteBuffer {

    public final byte[] data;
    public int position;

    public BooleanByteBuffer(int capacity) {
        this.data = new byte[capacity];
        this.position = 0;
    }

    /**
     * Writes count copies starting at position; going past the end of data throws.
     */
    public void writeRepeated(boolean zeros, int count) {
        for (int i = 0; i < count; i++) {
            setBit(position++, zeros);
        }
    }

    /**
     * Repeats each byte bits times: [1,0] with 2 gives [1,1,0,0].
     */
    public byte[] expand(int bits) {
        byte[] out = new byte[data.length * bits];
        for (int i = 0; i < out.length; i++) {
            out[i] = data[i / bits];
        }
        return out;
    }

    public final void setBit(int index, boolean value) {
        data[index] = (byte) (value ? 1 : 0);
    }
}
