package app.core;

import java.util.Map;

/**
 * This object renders an UPC-A code as a {@link BitMatrix}.
 */
public final class UpcAWriter implements BarcodeWriter {

  public final EanWriter ean13Writer = new EanWriter();

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHint,?> hints) throws SdkException {

    if (format != BarcodeFormat.UPC_A) {
      throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }
    return ean13Writer.encode(appendCheckDigit(contents), BarcodeFormat.EAN_13, width, height, hints);
  }

  /**
   * Takes 11 digits and appends a check digit, or takes 12 digits as they are, and then prepends 0
   * to form EAN-13.
   */
  public static String appendCheckDigit(String contents) {
    int length = contents.length();
    if (length == 11) {
      // No check digit present, calculate it and add it
      int check = 0;
      for (int i = 0; i < 11; i++) {
        // Characters are not checked to be digits, so a non-digit produces a wrong value and no
        // error.
        int digit = contents.charAt(i) - '0';
        // Even indexes weigh 3 and odd indexes weigh 1, for example with 03600029145 the sum is
        // 58, so the check digit is 2.
        if (i % 2 == 0) {
          check += 3 * digit;
        } else {
          check += digit;
        }
      }
      // The value 1000 keeps the operand positive, since the largest sum is 11 digits times 9
      // times 3 or less.
      check = (1000 - check) % 10;
      contents += check;
    } else if (length != 12) {
      throw new IllegalArgumentException(
          "Requested contents should be 11 or 12 digits long, but got " + contents.length());
    }

    // The UPC-A format is the same as EAN-13, except it has a 0 prepended.
    return '0' + contents;
  }

}
