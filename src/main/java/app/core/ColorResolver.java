/*
 * Resolves a color resource id to its packed ARGB int through the context's resources.
 */
package app.core;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

public class ColorResolver {
    @ColorInt
    public static int getColor(Context context, @ColorRes int id) {
        return context.getResources().getColor(id);
    }
}
