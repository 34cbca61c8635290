/*
 * Exposes a fixed table of ten ints as a shared static array.
 */
package app.core;

public final class IntArrayHolder extends BaseErrorCorrection {
   public static final int[] DEFAULT_IDS = new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37};
}
