/*
 * Fixed size spec with hard-coded constructor values, allowing at most 10 items. Each index up to
 * 8 gets size 156, and later ones get 155.
 */
package app.core;

public final class FixedSizeSpec extends SizeSpec {

    public FixedSizeSpec() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int getSizeFor(int index) {
        return index <= 8 ? 156 : 155;
    }

    @Override
    public int getMaxItems() {
        return 10;
    }
}
