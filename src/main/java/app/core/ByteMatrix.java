/*
 * Stores a width-by-height grid of bytes, addressed as (x, y) with y choosing the row. It prints
 * the grid with 0 and 1 shown as digits and any other value shown as blanks.
 */
package app.core;

public final class ByteMatrix {

    public final int width;
    public final int height;
    /**
     * Indexed as data[y][x]. getData returns this same array, so writes through it change the
     * matrix.
     */
    public final byte[][] data;

    public ByteMatrix(int width, int height) {
        data = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public byte get(int x, int y) {
        return data[y][x];
    }

    public byte[][] getData() {
        return data;
    }

    /**
     * The cast keeps only the low 8 bits of value; for example, 257 stores 1.
     */
    public void set(int x, int y, int value) {
        data[y][x] = (byte) value;
    }

    public void setBoolean(int x, int y, boolean value) {
        data[y][x] = (byte) (value ? 1 : 0);
    }

    public void fill(byte value) {
        for (int y3 = 0; y3 < height; y3++) {
            for (int x3 = 0; x3 < width; x3++) {
                data[y3][x3] = value;
            }
        }
    }

    @Override
    public String toString() {
        // Reserves two characters per cell; the newline after each row is not counted in the
        // initial capacity.
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; ++y) {
            byte[] bytesY = data[y];
            for (int x = 0; x < width; x++) {
                switch (bytesY[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    // Values other than 0 and 1 print as two spaces, so columns stay aligned.
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
