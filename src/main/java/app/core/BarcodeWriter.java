/*
 * Contract for rendering text as a BitMatrix in a given barcode format and pixel size, tuned by
 * optional hints; failures surface as SdkException.
 */
package app.core;

import java.util.Map;

/**
 * encode to BitMatrix interface
 */
public interface BarcodeWriter {

    BitMatrix encode(String contents,
                     BarcodeFormat format,
                     int width,
                     int height,
                     Map<EncodeHint, ?> hints) throws SdkException;
}
