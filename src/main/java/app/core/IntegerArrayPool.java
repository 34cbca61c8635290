/*
 * Adapter that lets an array pool create, measure and tag int arrays.
 */
package app.core;

/**
 * Array adapter describing int[] arrays.
 */
public final class IntegerArrayPool implements ArrayPoolAdapter<int[]> {

  @Override
  public int getLength(int[] array) {
    return array.length;
  }

  @Override
  public int[] newArray(int length) {
    return new int[length];
  }

  @Override
  public int getElementSize() {
    // Bytes per int element in Java.
    return 4;
  }
  
  @Override
  public String getTag() {
    return "IntegerArrayPool";
  }
}
