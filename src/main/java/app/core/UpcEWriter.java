/*
 * Writes UPC-E barcodes by checking the format and then producing the module pattern. The
 * eight-character input's last digit picks a parity mask, and each of the six middle digits is
 * drawn from the L or G half of the pattern table accordingly. The patterns sit between the start
 * and end guards in a 51-module array.
 */
package app.core;

import java.util.Map;

/**
 * UPC-E barcode writer.
 */
public final class UpcEWriter extends UpcEanWriter {

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHint,?> hints) throws SdkException {
    // Any format other than UPC_E is rejected before the shared UPC/EAN rendering runs.
    if (format != BarcodeFormat.UPC_E) {
      throw new IllegalArgumentException("Can only encode UPC_E, but got " + format);
    }
    return super.encode(contents, format, width, height, hints);
  }

  @Override
  public boolean[] encode(String contents) {
    if (contents.length() != 8) {
      throw new IllegalArgumentException(
          "Requested contents should be 8 digits long, but got " + contents.length());
    }
    int lastDigit = Integer.parseInt(contents.substring(7, 8));
    int parities = UpcEReader.CHECK_DIGIT_ENCODINGS[lastDigit];
    boolean[] result = new boolean[51];
    int pos = 0;
    pos += OneDimensionalWriter.appendPattern(result, pos, UpcEanReader.START_END_PATTERN, true);

    for (int i = 1; i <= 6; i++) {
      int digit = Integer.parseInt(contents.substring(i, i + 1));
      // Bit (6 - i) of the mask decides the digit's set: when it is 1, the digit is offset by 10
      // into the second half of L_AND_G_PATTERNS. For example, for i = 1, bit 5 is tested.
      if ((parities >> (6 - i) & 1) == 1) {
        digit += 10;
      }
      pos += OneDimensionalWriter.appendPattern(result, pos, UpcEanReader.L_AND_G_PATTERNS[digit], false);
    }

    // The end guard completes the 51 modules: 3 for the start guard, 6 digits of 7 modules each,
    // and 6 for the end guard.
    OneDimensionalWriter.appendPattern(result, pos, UpcEanReader.END_PATTERN, false);
    return result;
  }

}
