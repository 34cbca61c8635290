/*
 * Encodes text as a Code 93 barcode in a boolean module array. The array holds a start pattern,
 * one 9-module pattern per character, two check characters, a stop pattern and one final bar.
 * encode only checks the format and then hands off to the superclass. Each character is mapped
 * through its position in a 48-character alphabet to a CodePatterns entry; toBits unpacks that
 * entry and appendPattern copies it into the array.
 */
package app.core;

import java.util.Map;

public class Code93Writer extends OneDimensionalWriter {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHint,?> hints) throws SdkException {

        if (format != BarcodeFormat.CODE_93) {
            throw new IllegalArgumentException("Can only encode CODE_93, but got " + format);
        }
        return super.encode(contents, format, width, height, hints);
    }

    @Override
    public boolean[] encodeContents(String contents) {
        int length = contents.length();
        // More than 80 characters is rejected before the array is sized.
        if (length > 80) {
            throw new IllegalArgumentException(
                    "Requested contents should be less than 80 digits long, but got " + length);
        }

        int[] widths = new int[9];
        // Content plus start, stop and two checks, each 9 modules, plus one module for the final
        // bar; for example, 3 characters give (3+4)*9+1 = 64.
        boolean[] result = new boolean[(contents.length() + 2 + 2) * 9 + 1];
        int pos = 0;

        // start character (*)
        toBits(CodePatterns.patterns[47], widths);
        pos += appendPattern(result, pos, widths, true);

        for (int i = 0; i < length; i++) {
            // A character not in the alphabet gives -1, and the array lookup below then throws.
            int indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(contents.charAt(i));
            toBits(CodePatterns.patterns[indexInString], widths);
            pos += appendPattern(result, pos, widths, true);
        }

        // add two checksums
        int check1 = computeChecksum(contents, 20);
        toBits(CodePatterns.patterns[check1], widths);
        pos += appendPattern(result, pos, widths, true);

        // The second check covers the content plus the first check character, with weights cycling
        // through 1 to 15.
        contents += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".charAt(check1);
        int check2 = computeChecksum(contents, 15);
        toBits(CodePatterns.patterns[check2], widths);
        pos += appendPattern(result, pos, widths, true);

        // end character (*)
        toBits(CodePatterns.patterns[47], widths);
        pos += appendPattern(result, pos, widths, true);

        // termination bar (single black bar)
        result[pos] = true;

        return result;
    }

    /**
     * Sums each character's alphabet index times its weight. The weight starts at 1 on the last
     * character and wraps to 1 after maxWeight, then the total is taken mod 47. For example, "AB"
     * gives 11*1 + 10*2 = 31.
     */
    public static int computeChecksum(String contents, int maxWeight) {
        int weight = 1;
        int total = 0;
        for (int i = contents.length() - 1; i >= 0; i--) {

            int indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(contents.charAt(i));

            total += indexInString * weight;
            if (++weight > maxWeight) {
                weight = 1;
            }
        }
        return total % 47;
    }

    public static void toBits(int pattern, int[] toReference) {
        for (int i = 0; i < 9; i++) {
            // Reads bit 8 down to bit 0, so the highest of the nine bits lands in widths[0].
            int temp = 1 << (8 - i);
            toReference[i] = (pattern & temp) == 0 ? 0 : 1;
        }
    }

    /**
     * Copies the nine 0/1 values as modules and returns the fixed step of 9, which callers add to
     * pos.
     */
    public static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
        for (int bit : pattern) {
            target[pos++] = bit != 0;
        }
        return 9;
    }
}
