/*
 * Holds a fixed array of BooleanByteBuffer blocks with a cursor that starts at -1, so advance must
 * run before current. allocateBlocks fills its result from the blocks in reverse order.
 */
package app.core;

public final class ByteChunkPool {

    public final BooleanByteBuffer[] blocks;

    public final int blockSize;

    public final int blockCount;

    public int index;

    public ByteChunkPool(int blockCount, int blockSize) {
        this.blocks = new BooleanByteBuffer[blockCount];
        for (int i = 0, length = blocks.length; i < length; i++) {
            // With blockSize 8, each buffer gets 1 + 17 * 12 = 205 bytes.
            blocks[i] = new BooleanByteBuffer(1 + 17 * (4 + blockSize));
        }

        this.blockSize = 17 * blockSize;
        this.blockCount = blockCount;

        this.index = -1;
    }

    public BooleanByteBuffer current() {
        return blocks[index];
    }

    public byte[][] allocateBlocks(int chunkSize, int keepBlocks) {
        int total = blockCount * keepBlocks;
        byte[][] chunks = new byte[total][blockSize * chunkSize];
        for (int i = 0; i < total; i++) {
            chunks[total - i - 1] = blocks[i / keepBlocks].expand(chunkSize);
        }
        return chunks;
    }

    public void advance() {
        index++;
    }
}
