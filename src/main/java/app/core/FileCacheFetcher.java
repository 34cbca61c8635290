/*
 * Looks for already transformed resources in the disk cache. For each source key and each
 * registered resource class, it builds a ResourceCacheKey; on a hit, it tries that file's model
 * loaders until one starts a fetch. The indices live in fields, so a later startNext() resumes
 * after the last combination tried instead of starting over. The result comes back through
 * onDataReady or onLoadFailed and is passed to the callback, tagged as RESOURCE_DISK_CACHE with
 * the current key.
 */
package app.core;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class FileCacheFetcher implements CacheGenerator, DataFetcher.Callback<Object> {
  public final DecodeHelper<?> helper;
  public final CacheGenerator.Callback callback;
  public int sourceIdIndex = -1;
  public int sourceCacheGenerators;
  public int modelLoaderIndex;
  public Key sourceKey;
  public List<ModelLoader<File, ?>> modelLoaders;
  public volatile ModelLoader.LoadData<?> loadData;
  public ResourceCacheKey currentKey;
  public File cacheFile;

  public FileCacheFetcher(DecodeHelper<?> helper, CacheGenerator.Callback callback) {
    this.helper = helper;
    this.callback = callback;
  }

  /**
   * The resource-class index advances fastest and starts at -1, so the first pass uses 0. Example:
   * 2 source keys and 3 classes allow up to 6 cache lookups before the method returns false. With
   * no resource classes it returns false only for a File transcode target; otherwise it throws.
   */
  @Override
  public boolean startNext() {
    List<Key> sourceCacheKeys = helper.getCacheKeys();
    boolean started = false;
    if (sourceCacheKeys.isEmpty()) {
      return false;
    }
    List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
    if (resourceClasses.isEmpty()) {
      if (File.class.equals(helper.getTranscodeClass())) {
        return false;
      }

      throw new IllegalStateException("Failed to find any load path from "
          + helper.getModelClass() + " to " + helper.getTranscodeClass());
    }
    while (modelLoaders == null || !hasNextLoader()) {
      sourceIdIndex++;
      if (sourceIdIndex >= resourceClasses.size()) {
        sourceCacheGenerators++;
        if (sourceCacheGenerators >= sourceCacheKeys.size()) {
          return false;
        }
        sourceIdIndex = 0;
      }

      Key sourceId = sourceCacheKeys.get(sourceCacheGenerators);
      Class<?> resourceClass = resourceClasses.get(sourceIdIndex);
      Transformation<?> transformation = helper.getTransformation(resourceClass);
      currentKey =
          new ResourceCacheKey(
              helper.getArrayPool(),
              sourceId,
              helper.getSignature(),
              helper.getWidth(),
              helper.getHeight(),
              transformation,
              resourceClass,
              helper.getOptions());
      cacheFile = helper.getDiskCache().get(currentKey);
      if (cacheFile != null) {
        this.sourceKey = sourceId;
        modelLoaders = helper.getModelLoaders(cacheFile);
        modelLoaderIndex = 0;
      }
    }

    // Cleared so that cancel() reaches only a fetch that this call actually starts.
    loadData = null;
    while (!started && hasNextLoader()) {
      ModelLoader<File, ?> loader = modelLoaders.get(modelLoaderIndex++);
      loadData =
          loader.buildLoadData(
              cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
      // A loader counts only if the pipeline can decode its data class; otherwise the next loader
      // is tried.
      if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
        started = true;
        loadData.fetcher.loadData(helper.getPriority(), this);
      }
    }

    return started;
  }

  /**
   * Assumes modelLoaders has been set, which the first loop guarantees before any call here.
   */
  public final boolean hasNextLoader() {
    return modelLoaderIndex < modelLoaders.size();
  }

  @Override
  public void cancel() {
    // The volatile field is read once into a local, so a concurrent reset cannot null it between
    // the check and the cancel.
    ModelLoader.LoadData<?> local = loadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public void onDataReady(Object data) {
    callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE,
        currentKey);
  }

  @Override
  public void onLoadFailed(@NonNull Exception e) {
    callback.onDataFetcherFailed(currentKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
  }
}
