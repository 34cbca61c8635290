/*
 * Resolves Typefaces by font family and style, caching both the raw family typeface and each
 * styled result. getTypeface checks the style cache first. loadTypeface then picks a source in
 * order: the delegate's typeface, a delegate-supplied asset path, then a default path under
 * fonts/. applyStyle derives the bold or italic variant.
 */
package app.core;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class LottieFontManager {

  public final AssetManager assets;
  /**
   * Reused for every lookup so a cache hit allocates no new key.
   */
  public final MutablePair<String> tempKey = new MutablePair<>();
  public final Map<MutablePair<String>, Typeface> fontCache = new HashMap<>();
  public final Map<String, Typeface> fontsByFamily = new HashMap<>();
  public String fileExtension = ".ttf";
  @Nullable public FontAssetDelegate fontProvider;

  public LottieFontManager(Drawable.Callback callback, @Nullable FontAssetDelegate provider) {
    fontProvider = provider;
    // Without a View there is no Context to reach assets, so assets stays null.
    if (!(callback instanceof View)) {
      Logger.warning(
          "LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }

    assets = ((View) callback).getContext().getAssets();
  }

  public Typeface getTypeface(String fontFamily, String fontStyle) {
    tempKey.set(fontFamily, fontStyle);
    Typeface cached = fontCache.get(tempKey);
    if (cached != null) {
      return cached;
    }

    Typeface typeface = loadTypeface(fontFamily);
    typeface = applyStyle(typeface, fontStyle);
    fontCache.put(tempKey, typeface);
    return typeface;
  }

  public final Typeface loadTypeface(String fontFamily) {
    Typeface cached = fontsByFamily.get(fontFamily);
    if (cached != null) {
      return cached;
    }

    Typeface typeface = null;
    if (fontProvider != null) {
      typeface = fontProvider.fetchFont(fontFamily);
    }
    // Only tried when the delegate returned no typeface directly.
    if (fontProvider != null && typeface == null) {
      String path = fontProvider.getFontPath(fontFamily);
      if (path != null) {
        typeface = Typeface.createFromAsset(assets, path);
      }
    }
    if (typeface == null) {
      // For example, family Serif with the default extension gives fonts/Serif.ttf.
      String path = "fonts/" + fontFamily + fileExtension;
      typeface = Typeface.createFromAsset(assets, path);
    }
    fontsByFamily.put(fontFamily, typeface);
    return typeface;
  }

  public final Typeface applyStyle(Typeface typeface, String style) {
    // These are case-sensitive substring checks: a style of Bold Italic yields BOLD_ITALIC, and a
    // style containing neither word yields NORMAL.
    boolean italic = style.contains("Italic");
    boolean bold = style.contains("Bold");
    int typefaceStyle = Typeface.NORMAL;
    if (italic && bold) {
      typefaceStyle = Typeface.BOLD_ITALIC;
    } else if (italic) {
      typefaceStyle = Typeface.ITALIC;
    } else if (bold) {
      typefaceStyle = Typeface.BOLD;
    }

    // Returns the input unchanged when its style already matches, avoiding a new Typeface.
    return typeface.getStyle() == typefaceStyle ? typeface : Typeface.create(typeface, typefaceStyle);
  }

  public void setFontProvider(@Nullable FontAssetDelegate fontProvider) {
    this.fontProvider = fontProvider;
  }
}
