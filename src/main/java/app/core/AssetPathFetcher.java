/*
 * Loads one value of type T from an app asset path and hands it to a callback, leaving subclasses
 * to decide how to open and close it. loadData opens the asset through openAsset and keeps the
 * result in data, and cleanup later passes that same value to closeData.
 */
package app.core;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
  public final String assetPath;
  public final AssetManager assetManager;
  public T data;

  public AssetPathFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @Override
  public void loadData(
      @NonNull Priority priority,
      @NonNull DataFetcher.DataCallback<? super T> callback) {
    try {
      // Kept in the field so cleanup can close it; it stays null if opening throws.
      data = openAsset(assetManager, assetPath);
      callback.onDataReady(data);
    } catch (IOException e) {
      if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
        Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
      }
      callback.onLoadFailed(e);
    }
  }

  @Override
  public void cleanup() {
    if (data == null) {
      return;
    }

    try {
      // An IOException from closing is swallowed here.
      closeData(data);
    } catch (IOException e) {
      // Ignored.
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  @Override
  @NonNull
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  public abstract T openAsset(AssetManager manager, String path) throws IOException;

  public abstract void closeData(T data) throws IOException;
}
