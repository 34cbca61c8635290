/*
 * Holder for four int padding values, exposed as public fields with getters; all start at zero.
 */
package app.core;

public final class Padding {
    public int getTop(){
        return this.top;
    }
    public int getBottom(){
        return this.bottom;
    }
    public int getLeft(){
        return this.left;
    }
    public int getRight(){
        return this.right;
    }

    public int top;
    public int bottom;
    public int left;
    public int right;
}
