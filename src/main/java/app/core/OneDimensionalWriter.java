package app.core;

import java.util.Map;

public abstract class OneDimensionalWriter implements BarcodeWriter {

	@Override
	public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHint, ?> hints)
			throws WriterException {
		if (contents.isEmpty()) {
			throw new IllegalArgumentException("Found empty contents");
		}

		// Zero is allowed: renderResult widens the width to the code plus margin and raises the
		// height to 1.
		if (width < 0 || height < 0) {
			throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + "x" + height);
		}

		int defaultMargin = getDefaultMargin();
		// The hint value goes through toString(), so an Integer or a numeric String both work. Any
		// other value throws NumberFormatException.
		if (hints != null && hints.containsKey(EncodeHint.MARGIN)) {
			defaultMargin = Integer.parseInt(hints.get(EncodeHint.MARGIN).toString());
		}
		boolean[] code = encodeContents(contents);
		return renderResult(code, width, height, defaultMargin);
	}

	/**
	 * sidesMargin is the total quiet zone, split between left and right. Example: 67 modules,
	 * margin 10, width 200 gives fullWidth 77, multiple 2 and leftPadding (200-134)/2 = 33.
	 */
	public static BitMatrix renderResult(boolean[] code, int width, int height, int sidesMargin) {
		int inputWidth = code.length;
		// Add quiet zone on both sides.
		int fullWidth = inputWidth + sidesMargin;
		int outputWidth = Math.max(width, fullWidth);
		int outputHeight = Math.max(1, height);

		int multiple = outputWidth / fullWidth;
		int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;

		BitMatrix output = new BitMatrix(outputWidth, outputHeight);
		for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
			if (code[inputX]) {
				output.setRegion(outputX, 0, multiple, outputHeight);
			}
		}
		return output;
	}

	public int getDefaultMargin() {
		return 10;
	}

	public abstract boolean[] encodeContents(String contents);

	/**
	 * @param target encode black/white pattern into this array
	 * @param pos position to start encoding at in {@code target}
	 * @param pattern lengths of black/white runs to encode
	 * @param startColor starting color - false for white, true for black
	 * @return the number of elements added to target.
	 */
	public static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
		boolean color = startColor;
		int numAdded = 0;
		for (int len : pattern) {
			for (int j = 0; j < len; j++) {
				target[pos++] = color;
			}
			numAdded += len;
			color = !color; // flip color after each segment
		}
		return numAdded;
	}

}
