/*
 * Holds a mutable index and ratio for one item. Both are set through the constructor or the
 * setters and read back through the getters.
 */
package app.core;

public class ItemState {

    public float ratio;
    public int index;

    public ItemState(int vIndex, float vRatio, float xPosition, float yPosition) {
        this.index = vIndex;
        this.ratio = vRatio;
    }

    public float getRatio() {
        return ratio;
    }

    public int getIndex() {
        return index;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ItemState normalize() {
        return this;
    }

    public void setOffset(float offset) {

    }

    public void setPivot(float pivot) {

    }
}
