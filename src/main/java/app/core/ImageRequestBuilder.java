package app.core;

/**
 * Fixes BaseRequestBuilder's self type to this class and adds no members of its own.
 */
public final class ImageRequestBuilder<TranscodeType>
        extends BaseRequestBuilder<ImageRequestBuilder<TranscodeType>, TranscodeType> {
}
