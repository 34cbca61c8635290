/*
 * Builds Content for a layer of a drawable; the result may be null.
 */
package app.core;

import androidx.annotation.Nullable;

public interface ResourceDecoder {

    @Nullable
    Content decode(LottieDrawable lottieDrawable, LottieLayer layer);
}
