package app.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapProvider {

  @Nullable
  Bitmap load(ImageSource source);

}
