/*
 * Scans external storage for four kinds of removable files: runs of similar images, dark images,
 * per-app cache folders and screenshots. It keeps the results, per-category size totals and the
 * user's selection totals in shared fields, and it moves, records or deletes selected entries on
 * request. initialize must run before startScan, because it builds the executor that every scan
 * task runs on. startScan queues the four scans, waits on scanLatch, wraps the four lists into
 * resultList and posts message 100. Each scan posts its own message to handler, which passes it to
 * the observers through forEachObserver.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cm.lib.core.im.CMObserver;

import com.quameza.app.HApplication;
import com.quameza.app.bean.AlikeBean;
import com.quameza.app.bean.CacheBean;
import com.quameza.app.bean.DimBean;
import com.quameza.app.bean.spaceclean.FileBean;
import com.quameza.app.bean.spaceclean.IFile;
import com.optimizer.test.module.photomanager.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CleanManager2 extends CMObserver<CleanCallback> implements CleanManager3 {
    /**
     * Running selection totals. Grouping adds to them when recommendation is on, and toggleSelect,
     * selectAll, toggleRecommendSelection, deleteSelected and removeMissingFiles change them step
     * by step; getSelectedSize does not read them and recomputes from the select flags instead.
     */
    public long selectedAlikeSize = 0;  //大小
    public long selectedDimSize = 0;
    public long selectedCacheSize = 0;
    public long selectedShortsSize = 0;

    public int selectedAlikeCount;  //数量
    /**
     * Shared by the cache, dim and shorts categories, while similar images keep their own count in
     * selectedAlikeCount.
     */
    public int selectedCount;  //数量

    //是否 正在 扫描
    public boolean scanning = false;
    /**
     * Created with a count of 4 in startScan. The three scan workers count it down before they
     * send 101, 102 and 103, and scanScreenshots counts it down as well, so the await is released
     * once all four scans have finished.
     */
    public CountDownLatch scanLatch; //等待线程结束，计数器
    /**
     * Each flag stops its scan method from queuing a second task while one is running, and makes
     * resetState leave that category's list alone so the running worker's additions are kept.
     */
    public boolean alikeScanning = false;  //相似图片
    public boolean dimScanning = false;  //低质量图片
    public boolean cacheScanning = false; //caches
    /**
     * Set by the countdown's first tick. Message 100 reaches observers only when this is true and
     * scanning is false, and both the tick and the end of the scan send 100. So onScanComplete
     * fires on whichever comes later: if the scan ends first, its 100 is ignored and the later
     * tick fires it; if the tick comes first, the scan's own 100 fires it.
     */
    public boolean timeoutReached = false;

    //扫描 分类结果集合
    public List<IFile> resultList = new ArrayList<>();  //结果集
    /**
     * Each entry is a FileBean whose child list holds two or more images that groupAlikeImages
     * found similar in a row.
     */
    public List<IFile> alikeGroups = new ArrayList<>();  //每一组为单独的 文件fileBean，list内仍为相似文件
    public List<IFile> dimImages = new ArrayList<>(); //每一组为单独的 文件fileBean
    public List<IFile> cacheFiles = new ArrayList<>(); //每一组为单独的 文件fileBean
    public List<IFile> shortsFiles = new ArrayList<>(); //每一组为单独的 文件fileBean

    /**
     * Built by initialize; every scan task, including the per-image hash tasks that computeHashes
     * queues and waits for, runs on it.
     */
    public ThreadPoolExecutor executor;   //线程池

    //记录的是 各类别 扫描到的 文件 size之和
    public WeakHashMap<String, Long> categorySizes = new WeakHashMap<>();

    //用于回调到 主线程操作
    public Handler handler = new Handler(msg -> {
        // Runs on the Handler's thread. 100 is full scan end, gated as described on
        // timeoutReached; 101 to 103 come from the similar, dim and cache workers; 104 is posted
        // when grouping found at least one group.
        switch (msg.what) {
            case 100:   //scan end
                if (timeoutReached && !scanning) {
                    forEachObserver((cleanCallback -> cleanCallback.onScanComplete(resultList)));
                }
                break;
            case 101:   //scan alike end
                forEachObserver((cleanCallback -> cleanCallback.onAlikeScanComplete()));
                break;
            case 102:   //scan dim end
                forEachObserver((cleanCallback -> cleanCallback.onDimScanComplete()));
                break;
            case 103:   //scan cache end
                forEachObserver((cleanCallback -> cleanCallback.onCacheScanComplete()));
                break;
            case 104: //分组完成，clearn页面的 数量会变化，需要刷新首页 提示
                forEachObserver((cleanCallback -> cleanCallback.onGroupsChanged(null)));
                break;
        }
        // Returning false lets the Handler go on to its own handleMessage after this callback.
        return false;
    });





    @Override
    public void initialize() {
        // Clears earlier results and selection totals before the pool is created, so a second
        // initialize starts from empty lists as well.
        resetState();
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // Tasks wait on tasks they queued to this pool, so it never queues: each task beyond the
        // CPU count gets a thread of its own.
        executor = new NamedThreadPool(cpuCount, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(), "\u200bcom.booster.app.core.alikeImg.ALikeImgImpl", true);
    }

    /**
     * Empties results and totals but leaves observers alone. A list whose scan is still running is
     * kept, so a worker that is mid-way does not add to a list that was just cleared.
     */
    @Override
    public void resetState() {
        if (alikeGroups != null && !alikeScanning) alikeGroups.clear();
        if (resultList != null) resultList.clear();
        if (dimImages != null && !dimScanning) dimImages.clear();
        if (cacheFiles != null && !cacheScanning) cacheFiles.clear();
        if (shortsFiles != null) shortsFiles.clear();
        if (categorySizes != null) categorySizes.clear();
        // Drops messages 100 to 104 that have not been handled yet, so completions from an earlier
        // scan do not reach observers after the reset.
        if (handler != null) handler.removeCallbacksAndMessages(null);

        selectedAlikeSize = 0;
        selectedDimSize = 0;
        selectedCacheSize = 0;
        selectedShortsSize = 0;
        selectedAlikeCount = 0;
        selectedCount = 0;
        timeoutReached = false;
    }

    /**
     * Starts a timeout countdown and, unless a scan is already running, one worker that runs the
     * whole scan and assembles the results.
     */
    @Override
    public void startScan() {
        timeoutReached = false;
        // A fresh timer is made on each call, and its first tick is what marks the minimum wait as
        // reached.
        CountdownTimer countdownTimer = ServiceLocator2.getInstance().createInstance(CountdownTimer.class);
        countdownTimer.start(6000, 1000, new PollCallback() {
            @Override
            public void onTick(long leftTimeInMillis) {
                // Stops the timer at its first tick, so timeoutReached and the 100 message come
                // from that tick.
                countdownTimer.stop();
                timeoutReached = true;
                if (handler != null) {
                    handler.sendEmptyMessage(100);
                }
            }
        });
        // The countdown has already been re-armed at this point, so calling again during a scan
        // resets timeoutReached and starts a new wait, but it does not start a second scan.
        if (scanning) {  //正在扫描
            return;
        }
        executor.execute(() -> {
            // The latch is created inside the worker, so countdowns from an earlier scan's workers
            // that arrive before this line fall on the previous latch or on null.
            scanLatch = new CountDownLatch(4);
            // Each of the four scan methods called below only queues its own task and returns at
            // once; this worker then blocks on the latch until all four have counted down.
            scanning = true;

            // 扫描 相似图片
            scanImageHashes();

            //扫描 低质量图片
            scanDimImages();
            //扫描 app缓存
            scanAppCaches();
            //扫描 截图
            scanScreenshots();

            try {
                // Waits for all four scans, as described on scanLatch. If interrupted,
                // it goes on and assembles whatever has been collected.
                scanLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            //结果集 装配
            resultList.add(new FileBean("alike", alikeGroups));
            resultList.add(new FileBean("cache", cacheFiles));
            resultList.add(new FileBean("dim", dimImages));
            resultList.add(new FileBean("shorts", shortsFiles));

            // Cleared before sending 100, so the handler's check sees the scan as finished.
            scanning = false;


            handler.sendEmptyMessage(100);
        });
    }


    // 扫描 相似图片
    public final void scanImageHashes() {
        // Returns without queuing work if a similar-image scan is already running.
        if (alikeScanning) {
            return;
        }
        alikeScanning = true;
        // Runs on the pool and then blocks inside computeHashes on tasks queued to the same pool,
        // which gives each of them a thread.
        executor.execute(() -> {
            long start = System.currentTimeMillis();
            List<IFile> listFiles = new ArrayList<>();
            // The list is replaced right away by the scanner's result; the first empty list is
            // never used.
            listFiles = FileScanner.scanImages(0);
            // Blocks until every image is hashed and grouped, so the flag, the latch countdown and
            // message 101 below come only after grouping.
            computeHashes(listFiles);
            alikeScanning = false;
            if (scanLatch != null) {
                scanLatch.countDown();
            }
            handler.sendEmptyMessage(101);
        });
    }

    //计算 哈希值得到
    public final void computeHashes(List<IFile> fileBeans) {
        // A null or empty list does nothing: no hashing, no grouping and no 104 message.
        if (fileBeans != null && fileBeans.size() > 0) {
            // Six files or fewer are handled as a single batch with one latch counting each file.
            if (fileBeans.size() <= 6) {
                CountDownLatch countDownLatch = new CountDownLatch(fileBeans.size());
                for (int i = 0; i < fileBeans.size(); i++) {
                    IFile imageFile = fileBeans.get(i);
                    List<AlikeBean> tempList = AlikeRepository.query(imageFile.getPath());
                    // A stored row is reused only if its hash1 is not -1. Anything else is hashed
                    // again on the pool, so a file is never counted down twice.
                    if (tempList != null && tempList.size() > 0 && tempList.get(0).getHash1() != -1) {
                        AlikeBean alikeBean = tempList.get(0);
                        imageFile.setHash1(alikeBean.getHash1());
                        imageFile.setHash2(alikeBean.getHash2());
                        imageFile.setHash3(alikeBean.getHash3());
                        countDownLatch.countDown();

                    } else {
                        executor.execute(() -> {
                            ImageUtils.calculateHashes(imageFile);
                            // Storing the new hashes lets the next scan take the stored-row branch
                            // for this path.
                            AlikeRepository.insert(new AlikeBean(imageFile.getPath(), imageFile.getHash1(), imageFile.getHash2(), imageFile.getHash3()));
                            countDownLatch.countDown();
                        });
                    }
                }

                try {
                    // Waits for this batch's queued hash tasks; if interrupted, grouping goes on
                    // with whatever hashes exist.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                // Splits the list into chunks of six, and the last chunk takes all leftover files.
                // For 20 files mod is 3: the chunks are 0..5, 6..11 and 12..19, and the last latch
                // counts 20 - 12 = 8. For 14 files mod is 2: the chunks are 0..5 and 6..13, and
                // the latch counts 8.
                int mod = fileBeans.size() / 6;
                for (int j = 0; j < mod; j++) {
                    // 最后一组包含剩余的全部文件
                    int beginIndex = j * 6, endIndex = j == mod - 1 ? fileBeans.size() : j * 6 + 6;
                    CountDownLatch countDownLatch =
                            new CountDownLatch(j == mod - 1 ? fileBeans.size() - j * 6 : 6);
                    // The second bound always holds, since endIndex never passes the list size.
                    for (int k = beginIndex; k < endIndex && k < fileBeans.size(); k++) {
                        IFile imageFile = fileBeans.get(k);

                        List<AlikeBean> tempList = AlikeRepository.query(imageFile.getPath());
                        if (tempList != null && tempList.size() > 0 && tempList.get(0).getHash1() != -1) {
                            AlikeBean alikeBean = tempList.get(0);
                            imageFile.setHash1(alikeBean.getHash1());
                            imageFile.setHash2(alikeBean.getHash2());
                            imageFile.setHash3(alikeBean.getHash3());
                            countDownLatch.countDown();

                        } else {
                            executor.execute(() -> {
                                ImageUtils.calculateHashes(imageFile);
                                AlikeRepository.insert(new AlikeBean(imageFile.getPath(), imageFile.getHash1(), imageFile.getHash2(), imageFile.getHash3()));
                                countDownLatch.countDown();
                            });
                        }
                    }
                    try {
                        // Each chunk is awaited before the next one starts, so only one chunk's
                        // images are hashed at a time.
                        countDownLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Once every image is hashed, the whole list is grouped in its original order, so
            // similarity is only tested between neighbors, across chunk boundaries too.
            groupAlikeImages(fileBeans);

        }
    }

    // 分组相似图片
    // 入参 集合  ，每一组 add 入fileBean
    public final void groupAlikeImages(List<IFile> fileBeans) {
        // Scans the list once in order and collects each run of adjacent similar images. Only
        // neighbors are compared, so the first and last images of a run need not be similar to
        // each other.
        List<IFile> groupList = new ArrayList<>();
        if (fileBeans != null && fileBeans.size() > 0) {
            // Setting i to j inside the inner loop, plus the i++ here, starts the next run after
            // the image where this run stopped. For A B C D with A~B, B~C and not C~D: i=0 builds
            // [A,B,C] and stops at j=2 with i=2, then i=3 is the last index, so D forms no group.
            for (int i = 0; i < fileBeans.size(); i++) {
                IFile imageGroupBean = new FileBean();
                List<IFile> alikeImages = new ArrayList<>();
                for (int j = i; j < fileBeans.size(); j++) {
                    if (j != fileBeans.size() - 1) {
                        IFile current = fileBeans.get(j);
                        IFile parent = fileBeans.get(j + 1);
                        if (ImageUtils.isSimilar(current, parent)) {
                            if (alikeImages.isEmpty()) {
                                // With recommendation on, every image of a group except its first
                                // is preselected and added to the selection totals, so one copy of
                                // each run stays unselected.
                                if (isRecommendEnabled()) {
                                    selectedAlikeCount++;
                                    parent.setSelect(true);
                                    selectedAlikeSize += parent.getSize();
                                }
                                alikeImages.add(current);
                                alikeImages.add(parent);
                                // The category total counts every member of a group, including the
                                // copy left unselected.
                                accumulateSize("alike", current.getSize());
                                accumulateSize("alike", parent.getSize());
                            } else {
                                if (isRecommendEnabled()) {
                                    selectedAlikeCount++;
                                    parent.setSelect(true);
                                    selectedAlikeSize += parent.getSize();
                                }
                                alikeImages.add(parent);
                                accumulateSize("alike", parent.getSize());
                            }
                            i = j;
                        } else {
                            i = j;
                            break;
                        }
                    } else {
                        i = j;
                        break;
                    }
                }
                // Any run that started holds at least two images, so this skips only starts where
                // no neighbor matched.
                if (alikeImages.size() >= 2) {
                    imageGroupBean.setChildList(alikeImages);
                    groupList.add(imageGroupBean);
                    // groupList exists only to decide whether to post 104; the groups themselves
                    // go into the shared alikeGroups.
                    alikeGroups.add(imageGroupBean);
                }
            }
            if (groupList.size() > 0) {
                if (handler != null) {
                    handler.sendEmptyMessage(104);
                }
            }

        }
    }

    //扫描 低质量图片
    public final void scanDimImages() {
        // Returns without queuing work if a dim scan is already running.
        if (dimScanning) {
            return;
        }
        dimScanning = true;
        executor.execute(() -> {
            long start = System.currentTimeMillis();
            // Lists images on its own, separately from the similar-image scan, using the same
            // scanner call.
            List<IFile> dimImageFiles = FileScanner.scanImages(0);
            if (dimImageFiles != null && dimImageFiles.size() > 0) {
                DimChecker dimChecker = null;
                for (IFile file : dimImageFiles) {
                    List<DimBean> tempList = DimRepository.query(file.getPath());
                    // A stored verdict is used as is; a stored non-dim image is skipped without
                    // decoding.
                    if (tempList != null && tempList.size() > 0) {
                        DimBean dimBean = tempList.get(0);
                        if (dimBean.isDim()) {
                            dimImages.add(file);
                            accumulateSize("dim", file.getSize());
                        }
                    } else {
                        // One checker is created on demand and reused for every image that has no
                        // stored verdict.
                        if (dimChecker == null) {
                            dimChecker = new DimChecker();
                        }
                        // The index is passed in, but setImageFile keeps only the file.
                        dimChecker.setImageFile(file, dimImageFiles.indexOf(file));
                        dimChecker.checkDim();
                    }
                }
            }
            dimScanning = false;
            if (scanLatch != null) {
                scanLatch.countDown();
            }
            handler.sendEmptyMessage(102);
        });
    }


    /**
     * Lists cached app data under external storage, one entry per installed package. It uses a
     * stored size when one exists and otherwise walks the package's cache directory.
     */
    public final void scanAppCaches() {
        // Returns without queuing work if a cache scan is already running.
        if (cacheScanning) {
            return;
        }
        cacheScanning = true;
        executor.execute(() -> {
            long start = System.currentTimeMillis();

            // Builds the path of the app-specific data folder on external storage; nothing is
            // scanned if it is missing.
            File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/");
            CacheScanTask cacheScanTask = null;

            if (path.exists()) {

                try {
                    PackageManager pm = HApplication.getApp().getPackageManager();
                    List<PackageInfo> pkgs = pm.getInstalledPackages(0);
                    if (pkgs != null && pkgs.size() > 0) {
                        for (PackageInfo pkg : pkgs) {
                            String pkgName = pkg.packageName;
                            // The expected cache folder for each package is <data
                            // folder>/<package>/cache.
                            String cachePath = path.getAbsolutePath() + File.separator + pkgName + File.separator + "cache";
                            List<CacheBean> caches = CacheBeanUtils.queryByPath(cachePath);
                            // A stored size is used without walking or re-measuring the folder.
                            if (caches != null && caches.size() > 0) {
                                CacheBean cacheBean = caches.get(0);
                                FileBean bean = new FileBean();
                                bean.setName(pkgName);
                                bean.setPath(cachePath);
                                bean.setIcon(pkg.applicationInfo.icon);
                                bean.setSelect(false);
                                bean.setSize(cacheBean.getSize());
                                // Entries built from a stored size have no child list.
                                cacheFiles.add(bean);
                                accumulateSize("cache", bean.getSize());
                            } else {
                                // One task object is reused for every package that has no stored
                                // size; setCacheInfo must run before each collectCacheFiles.
                                if (cacheScanTask == null) {
                                    cacheScanTask = new CacheScanTask();
                                }
                                cacheScanTask.setCacheInfo(pkgName, cachePath, pkg.applicationInfo.icon);
                                cacheScanTask.collectCacheFiles();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            cacheScanning = false;
            if (scanLatch != null) {
                scanLatch.countDown();
            }
            handler.sendEmptyMessage(103);
        });
    }

    /**
     * Holds one package's cache details between setCacheInfo and collectCacheFiles and adds that
     * package's entry to cacheFiles.
     */
    public class CacheScanTask {
        public String packageName;
        public String cachePath;
        public int iconRes;

        public void setCacheInfo(String packageName, String cachePath, int iconRes) {
            this.packageName = packageName;
            this.cachePath = cachePath;
            this.iconRes = iconRes;
        }

        public void collectCacheFiles() {
            // A missing folder, or one whose scan returns nothing, adds no entry and stores no
            // size, so a later scan walks it again.
            if (FileUtils.exists(cachePath)) {
                List<IFile> temps = FileScanner.scanDirectory(packageName, cachePath);
                if (temps != null && temps.size() > 0) {
                    for (IFile f : temps) {
                        Log.d("cachelog", "cache====paht======" + f.getPath());
                    }
                    IFile fileBean = new FileBean();
                    fileBean.setName(packageName);
                    fileBean.setPath(cachePath);
                    fileBean.setIcon(iconRes);
                    fileBean.setChildList(temps);
                    fileBean.setSelect(false);
                    // The total is read from the scanner's size map under the package name that
                    // was passed to scanDirectory, with null counted as 0, and the key is removed
                    // afterwards so the shared map does not keep it.
                    Long size = FileScanner.getSizeMap().get(packageName);

                    fileBean.setSize(size == null ? 0 : size);
                    FileScanner.getSizeMap().remove(packageName);
                    cacheFiles.add(fileBean);
                    accumulateSize("cache", fileBean.getSize());
                    // Storing the size lets the next scan build this entry from the stored row
                    // instead of walking the folder.
                    CacheBeanUtils.insert(new CacheBean(cachePath, packageName, size == null ? 0 : size));
                }
            }
        }
    }


    /**
     * Decides whether one image is dark, adds it to dimImages if so, and stores the verdict for
     * later scans.
     */
    public class DimChecker implements Cloneable {
        public IFile imageFile;

        public void setImageFile(IFile imageFile, int position) {
            this.imageFile = imageFile;
        }

        public void checkDim() {
            // If the file cannot be decoded nothing is stored, so the image is checked again on
            // the next scan.
            Bitmap bitmap = ImageUtils.decodeBitmap(imageFile.getPath());
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // One int per pixel; for example a 4000 x 3000 image needs 12,000,000 ints, about
                // 48 MB.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                //计算图片平均灰度
                long avgGray = ImageUtils.getAverageGray(pixels, height, width);
                // An average gray of 100 or less counts as dim; 101 does not.
                boolean isDim = avgGray <= 100;
                if (isDim) {
                    imageFile.setDim(true);
                    dimImages.add(imageFile);
                    accumulateSize("dim", imageFile.getSize());
                } else {
                    imageFile.setDim(false);
                }
                DimRepository.insert(new DimBean(imageFile.getPath(), imageFile.getName(),
                        imageFile.isDim()));
            }
        }
    }

    /**
     * Collects screenshots from DCIM/Screenshots, or from Pictures/Screenshots when the DCIM
     * folder exists but has no Screenshots folder. It is called only from the startScan worker
     * after scanLatch has been created.
     */
    public void scanScreenshots() {
        executor.execute(() -> {
            long start = System.currentTimeMillis();
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (path.exists()) {
                String screenShotPathStr = path.getAbsolutePath() + File.separator + "Screenshots";
                if (FileUtils.exists(screenShotPathStr)) {
                    List<IFile> screenShotFiles = FileScanner.scanDirectory("Screenshots", screenShotPathStr);
                    // The folder's total is read from the scanner's size map under the same key
                    // passed to scanDirectory, counted as 0 if absent, and removed afterwards.
                    Long size = FileScanner.getSizeMap().get("Screenshots");
                    accumulateSize("shorts", size == null ? 0 : size);
                    FileScanner.getSizeMap().remove("Screenshots");
                    shortsFiles.addAll(screenShotFiles);
                } else {
                    File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    if (file.exists()) {
                        String screenShotPathStr2 = file.getAbsolutePath() + File.separator + "Screenshots";
                        if (FileUtils.exists(screenShotPathStr2)) {
                            List<IFile> screenShotFiles = FileScanner.scanDirectory("Screenshots", screenShotPathStr2);
                            Long size = FileScanner.getSizeMap().get("Screenshots");
                            accumulateSize("shorts", size == null ? 0 : size);
                            FileScanner.getSizeMap().remove("Screenshots");
                            shortsFiles.addAll(screenShotFiles);
                        }
                    }
                }
            }
            // Unlike the other scans there is no running flag and no handler message; its end is
            // seen only through the latch.
            scanLatch.countDown();
        });
    }

    //获取列表
    @Override
    public List<IFile> getCategoryList(String category) {
        // Returns the live shared list, so changes a caller makes are seen by every other method;
        // an unknown category gets a new empty list.
        switch (category) {
            case "alike":
                return alikeGroups;
            case "cache":
                return cacheFiles;
            case "dim":
                return dimImages;
            case "shorts":
                return shortsFiles;
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Returns the running total kept by accumulateSize and the deletion code, with 0 for a
     * category that has no entry.
     */
    @Override
    public long getCategorySize(String category) {
        Long value = categorySizes.get(category);
        if (value == null) {
            return 0;
        }
        return value;
    }

    //累加，每扫描到一个，加一个
    public final synchronized void accumulateSize(String category, long size) {
        // Synchronized on this, because dim, cache, similar-image and screenshot workers add from
        // different threads. Example: adding 100 and then 50 to "cache" leaves 150, and the first
        // add creates the entry.
        Long sizeAlike = categorySizes.get(category);
        if (sizeAlike == null) {
            categorySizes.put(category, size);
        } else {
            categorySizes.put(category, sizeAlike + size);
        }
    }


    /**
     * For "alike", groupIndex picks the group and index picks the image inside it; the other
     * categories use index alone. It flips the flag, moves the totals by the item's size and tells
     * observers. An unknown category changes nothing and notifies no one, and List.get throws for
     * an index out of range.
     */
    @Override
    public void toggleSelect(String category, int index, int groupIndex) {
        switch (category) {
            case "alike":
                IFile groupBean = alikeGroups.get(groupIndex);

                if (groupBean != null) {
                    List<IFile> files = groupBean.getChildList();
                    if (files != null && files.size() > 0) {
                        IFile bean = files.get(index);
                        boolean select = bean.isSelect();
                        bean.setSelect(!select);
                        if (!select) {
                            selectedAlikeSize = selectedAlikeSize + bean.getSize();
                            selectedAlikeCount++;
                        } else {
                            selectedAlikeSize = selectedAlikeSize - bean.getSize();
                            selectedAlikeCount--;
                        }
                    }
                }
                forEachObserver((cleanCallback -> cleanCallback.onSelectionChanged(selectedAlikeSize,
                        selectedAlikeCount)));
                break;
            case "cache":
                IFile cacheBean = cacheFiles.get(index);
                if (cacheBean != null) {
                    boolean select2 = cacheBean.isSelect();
                    cacheBean.setSelect(!select2);  //设置相反
                    if (!select2) {    //原来是默认不选中的，那么选了，就要 统计本cache item的大小了
                        selectedCacheSize = selectedCacheSize + cacheBean.getSize();
                        // Cache, dim and shorts all use the shared selectedCount, so this count
                        // covers every selected item in those three lists.
                        selectedCount++;
                    } else {
                        selectedCacheSize = selectedCacheSize - cacheBean.getSize();
                        selectedCount--;
                    }
                }
                forEachObserver((cleanCallback -> cleanCallback.onSelectionChanged(selectedCacheSize, selectedCount)));
                break;
            case "dim":
                IFile bean = dimImages.get(index);
                if (bean != null) {
                    boolean select = bean.isSelect();
                    bean.setSelect(!select);
                    if (!select) {
                        selectedDimSize = selectedDimSize + bean.getSize();
                        selectedCount++;
                    } else {
                        selectedDimSize = selectedDimSize - bean.getSize();
                        selectedCount--;
                    }
                }
                forEachObserver((cleanCallback -> cleanCallback.onSelectionChanged(selectedDimSize, selectedCount)));
                break;
            case "shorts":
                IFile shortsBean = shortsFiles.get(index);
                if (shortsBean != null) {
                    boolean select3 = shortsBean.isSelect();
                    shortsBean.setSelect(!select3);
                    if (!select3) {
                        selectedShortsSize = selectedShortsSize + shortsBean.getSize();
                        selectedCount++;
                    } else {
                        selectedShortsSize = selectedShortsSize - shortsBean.getSize();
                        selectedCount--;
                    }
                }
                forEachObserver((cleanCallback -> cleanCallback.onSelectionChanged(selectedShortsSize, selectedCount)));
                break;
        }
    }

    //删除清理的文件
    @Override
    public void deleteSelected(String category) {
        // Needs a non-empty holding folder path from the config; without one nothing is deleted,
        // and the folder is created if it is missing.
        try {
            String deletePath = ServiceLocator4.getInstance().createInstance(StoragePathConfig.class).getDeletePath();
            if (TextUtils.isEmpty(deletePath)) {
                return;
            }
            File deleteFile = new File(deletePath);
            if (!deleteFile.exists()) {
                deleteFile.mkdirs();
            }
            List<IFile> categoryFiles = null;
            boolean needUpdate = false; //是否 确实有文件删除
            switch (category) {
                case "shorts":
                    categoryFiles = shortsFiles;
                    break;
                case "alike":
                    categoryFiles = alikeGroups;
                    break;
                case "cache":
                    categoryFiles = cacheFiles;
                    break;
                case "dim":
                    categoryFiles = dimImages;
                    break;
            }
            // Selected screenshots and dim images are moved into the holding folder and recorded,
            // not removed outright.
            if ("shorts".equals(category) || "dim".equals(category)) {
                if (categoryFiles != null) {
                    Iterator<IFile> itr = categoryFiles.iterator();
                    while (itr.hasNext()) {
                        IFile bean = itr.next();
                        if (bean.isSelect()) {
                            String originPath = bean.getPath();
                            // Plain string concatenation, so deletePath must end in a separator.
                            // A numbered prefix keeps files with the same name apart in the target folder.
                            String endPath = FileUtils.getFreePath(deletePath, FileUtils.getFileName(originPath));
                            File targetFile = new File(endPath);
                            File originFile = new File(originPath);
                            // If the source is already gone, the entry is just dropped from the
                            // list and the totals, with no record and no observer notice.
                            if (originFile.exists()) {
                                if (!targetFile.exists()) {
                                    try {
                                        // A placeholder target is created first, and a file whose
                                        // placeholder cannot be created is skipped and stays
                                        // selected.
                                        targetFile.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        continue;
                                    }
                                }
                                boolean moveSuccess = FileUtils.moveFile(originPath, endPath);
                                // If the move fails, the file stays listed and selected.
                                if (moveSuccess) {
                                    bean.setDeleteDate(TimeUtils.getDate(0, 0, 0));
                                    bean.setDeletePath(endPath);
                                    // The cast needs a FileBean; any other IFile throws, which the
                                    // outer catch swallows, ending the whole pass.
                                    RecordManager.insert((FileBean) bean);   //存入 数据库
                                    needUpdate = true;
                                    FileUtils.deleteFile(originPath, false);
                                    AppSizeUtil.notifyFileDeleted(HApplication.getApp(), originPath);
                                    itr.remove();
                                    if ("dim".equals(category)) {
                                        selectedDimSize -= bean.getSize();
                                    } else {
                                        selectedShortsSize -= bean.getSize();
                                    }
                                    selectedCount--;
                                    Long size = categorySizes.get(category);
                                    if (size != null && size > 0) {
                                        categorySizes.put(category, size - bean.getSize());
                                    }
                                }
                            } else {
                                itr.remove();
                                if ("dim".equals(category)) {
                                    selectedDimSize -= bean.getSize();
                                } else {
                                    selectedShortsSize -= bean.getSize();
                                }
                                selectedCount--;
                                Long size = categorySizes.get(category);
                                if (size != null && size > 0) {
                                    categorySizes.put(category, size - bean.getSize());
                                }
                            }


                        }
                    }
                }
                // Dim images and similar images come from the same image listing, so a file moved
                // here may also sit in a group, and the groups are pruned by whether their files
                // still exist.
                removeMissingFiles("alike");
            } else if ("alike".equals(category)) {
                if (categoryFiles != null) {
                    Iterator<IFile> groupItr = categoryFiles.iterator();
                    while (groupItr.hasNext()) {
                        IFile bean = groupItr.next();
                        // Only selected children are moved, and a missing selected child is
                        // dropped without a record.
                        Iterator<IFile> childItr = bean.getChildList().iterator();
                        while (childItr.hasNext()) {
                            IFile fileBean = childItr.next();
                            if (fileBean.isSelect()) {
                                String originPath = fileBean.getPath();
                                String endPath = FileUtils.getFreePath(deletePath, FileUtils.getFileName(originPath));
                                File targetFile = new File(endPath);
                                File originFile = new File(originPath);
                                if (!originFile.exists()) {
                                    childItr.remove();
                                    Long size = categorySizes.get(category);
                                    if (size != null && size > 0) {
                                        categorySizes.put(category, size - fileBean.getSize());
                                    }
                                    continue;
                                }

                                if (!targetFile.exists()) {
                                    try {
                                        targetFile.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        continue;
                                    }
                                }
                                boolean moveSuccess = FileUtils.moveFile(originPath, endPath);
                                if (moveSuccess) {
                                    fileBean.setDeleteDate(TimeUtils.getDate(0, 0, 0));
                                    fileBean.setDeletePath(endPath);
                                    RecordManager.insert((FileBean) fileBean);   //存入 数据库
                                    needUpdate = true;

                                    FileUtils.deleteFile(originPath, false);
                                    AppSizeUtil.notifyFileDeleted(HApplication.getApp(), originPath);
                                    childItr.remove();
                                    Long size = categorySizes.get(category);
                                    if (size != null && size > 0) {
                                        categorySizes.put(category, size - fileBean.getSize());
                                    }
                                }
                            }
                        }
                        // A group left with one image or none is no longer a set of duplicates and
                        // is removed. A lone survivor's size also leaves the category total.
                        // Example: a 3-image group with 2 images moved loses both moved sizes plus
                        // the survivor's.
                        if (bean.getChildList() == null || bean.getChildList().size() == 0
                               || bean.getChildList().size()==1) {
                            Long size = categorySizes.get(category);
                            if (size != null && size > 0&&bean.getChildList().size()==1) {
                                IFile tempFiles=bean.getChildList().get(0);
                                categorySizes.put(category, size - tempFiles.getSize());
                            }
                            try{
                                groupItr.remove();
                            }catch (Exception e){

                            }

                        }

                    }
                    // Reset to zero instead of being reduced file by file.
                    selectedAlikeSize = 0;
                    selectedAlikeCount = 0;
                    // Moved images may also be listed as dim images or screenshots, so those lists
                    // are pruned by existence too.
                    removeMissingFiles("dim");
                    removeMissingFiles("shorts");

                }
            } else if ("cache".equals(category)) {
                if (categoryFiles != null) {
                    Iterator<IFile> itr = categoryFiles.iterator();
                    while (itr.hasNext()) {
                        IFile bean = itr.next();
                        if (bean.isSelect()) {
                            // The path is the package's cache folder, deleted with its contents.
                            FileUtils.deleteFile(bean.getPath(), true);
                            itr.remove();
                            selectedCacheSize -= bean.getSize();
                            selectedCount--;
                            needUpdate = true;
                            Long size = categorySizes.get(category);
                            if (size != null && size > 0) {
                                categorySizes.put(category, size - bean.getSize());
                            }
                        }
                    }
                }
            }

            // Observers get the remaining category total, but only if at least one file was moved
            // or one cache entry deleted; an exception caught below skips this notice.
            if (needUpdate) {
                forEachObserver((cleanCallback -> cleanCallback.onDeleted(getCategorySize(category))));
            }
        } catch (Exception e) {

        }
    }

    //文件不存在，则移除掉
    public void removeMissingFiles(String category) {
        // Drops entries whose files no longer exist, taking their sizes out of the category total
        // and out of the selection totals when they were selected.
        List<IFile> categoryFiles = this.getCategoryList(category);
        if (categoryFiles != null && categoryFiles.size() > 0) {
            if ("alike".equals(category)) {
                Iterator<IFile> groupItr = categoryFiles.iterator();
                while (groupItr.hasNext()) {
                    IFile bean = groupItr.next();
                    Iterator<IFile> childItr = bean.getChildList().iterator();
                    while (childItr.hasNext()) {
                        IFile fileBean = childItr.next();
                        String originPath = fileBean.getPath();
                        File file = new File(originPath);
                        if (!file.exists()) {
                            if (fileBean.isSelect()) {
                                selectedAlikeSize -= fileBean.getSize();
                                selectedAlikeCount--;
                            }
                            childItr.remove();
                            Long size = categorySizes.get(category);
                            if (size != null && size > 0) {
                                categorySizes.put(category, size - fileBean.getSize());
                            }
                        }
                    }
                    // As in deleteSelected, a group reduced to one image or none is removed; here
                    // a lone survivor that was selected is also unwound from the selection totals.
                    if (bean.getChildList() == null || bean.getChildList().size() == 0
                            || bean.getChildList().size()==1) {
                        Long size = categorySizes.get(category);
                        if (size != null && size > 0&&bean.getChildList().size()==1) {
                            IFile tempFiles=bean.getChildList().get(0);
                            categorySizes.put(category, size - tempFiles.getSize());
                            if(tempFiles.isSelect()){
                                selectedAlikeSize -= tempFiles.getSize();
                                selectedAlikeCount--;
                            }
                        }

                        groupItr.remove();
                    }

                }
            }

            // Dim and shorts entries are checked the same way, each list against its own size
            // fields.
            if ("dim".equals(category) || "shorts".equals(category)) {
                if (categoryFiles != null) {
                    Iterator<IFile> itr = categoryFiles.iterator();
                    while (itr.hasNext()) {
                        IFile bean = itr.next();
                        String originPath = bean.getPath();
                        File file = new File(originPath);
                        if (!file.exists()) {
                            if (bean.isSelect()) {
                                if ("dim".equals(category)) {
                                    selectedDimSize -= bean.getSize();
                                } else {
                                    selectedShortsSize -= bean.getSize();
                                }
                            }
                            itr.remove();
                            Long size = categorySizes.get(category);
                            if (size != null && size > 0) {
                                categorySizes.put(category, size - bean.getSize());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Items already in the wanted state are skipped, so totals are not counted twice. Example: 3
     * items with 1 selected, then select all, adds only the other 2. For similar images this
     * includes each group's first image, which recommendation leaves unselected.
     */
    @Override
    public void selectAll(String category, boolean needSelectAll) {
        switch (category) {
            case "alike":
                Iterator<IFile> groupItr = alikeGroups.iterator();
                while (groupItr.hasNext()) {
                    IFile bean = groupItr.next();
                    List<IFile> childList = bean.getChildList();
                    for (IFile childBean : childList) {
                        if (childBean.isSelect() == needSelectAll) continue;
                        childBean.setSelect(needSelectAll);
                        if (needSelectAll) {
                            selectedAlikeSize += childBean.getSize();
                            selectedAlikeCount++;
                        } else {
                            selectedAlikeCount--;
                            selectedAlikeSize -= childBean.getSize();
                        }
                    }
                }
                forEachObserver((cleanCallback -> cleanCallback.onSelectAll(selectedAlikeSize)));
                break;
            case "cache":
                Iterator<IFile> itr2 = cacheFiles.iterator();
                while (itr2.hasNext()) {
                    IFile bean = itr2.next();
                    if (bean.isSelect() == needSelectAll) continue;
                    bean.setSelect(needSelectAll);
                    if (needSelectAll) {
                        selectedCacheSize += bean.getSize();
                        selectedCount++;
                    } else {
                        selectedCacheSize -= bean.getSize();
                        selectedCount--;
                    }
                }
                forEachObserver((cleanCallback -> cleanCallback.onSelectAll(selectedCacheSize)));
                break;
            case "dim":
                Iterator<IFile> itr = dimImages.iterator();
                while (itr.hasNext()) {
                    IFile bean = itr.next();
                    if (bean.isSelect() == needSelectAll) continue;
                    bean.setSelect(needSelectAll);
                    if (needSelectAll) {
                        selectedDimSize += bean.getSize();
                        selectedCount++;
                    } else {
                        selectedDimSize -= bean.getSize();
                        selectedCount--;
                    }
                }
                forEachObserver((cleanCallback -> cleanCallback.onSelectAll(selectedDimSize)));
                break;
            case "shorts":
                Iterator<IFile> itr3 = shortsFiles.iterator();
                while (itr3.hasNext()) {
                    IFile bean = itr3.next();
                    if (bean.isSelect() == needSelectAll) continue;
                    bean.setSelect(needSelectAll);
                    if (needSelectAll) {
                        selectedCount++;
                        selectedShortsSize += bean.getSize();
                    } else {
                        selectedCount--;
                        selectedShortsSize -= bean.getSize();
                    }
                }
                forEachObserver((cleanCallback -> cleanCallback.onSelectAll(selectedShortsSize)));
                break;
        }
    }

    // 获取保存的总大小
    @Override
    public long getSavedTotal() {
        // Reads the scanner's size map under the key "0", with 0 if absent.
        Long size = FileScanner.getSizeMap().get("0");
        return size == null ? 0 : size;
    }

    @Override
    public long getAlikeSelectedSize() {
        return selectedAlikeSize;
    }

    @Override
    public int getAlikeSelectedCount() {
        return selectedAlikeCount;
    }

    /**
     * Sums the sizes of entries whose flag is set, walking group children for "alike"; an unknown
     * category gives 0.
     */
    @Override
    public long getSelectedSize(String category) {
        long selectedSize = 0;
        switch (category) {
            case "shorts":
                Iterator<IFile> itr3 = shortsFiles.iterator();
                while (itr3.hasNext()) {
                    IFile bean = itr3.next();
                    if (bean.isSelect()) {
                        selectedSize += bean.getSize();
                    }
                }
                break;
            case "alike":
                Iterator<IFile> groupItr = alikeGroups.iterator();
                while (groupItr.hasNext()) {
                    IFile bean = groupItr.next();
                    List<IFile> childList = bean.getChildList();
                    for (IFile childBean : childList) {
                        if (childBean.isSelect()) {
                            selectedSize += childBean.getSize();
                        }
                    }
                }
                break;
            case "cache":
                Iterator<IFile> itr2 = cacheFiles.iterator();
                while (itr2.hasNext()) {
                    IFile bean = itr2.next();
                    if (bean.isSelect()) {
                        selectedSize += bean.getSize();
                    }
                }
                break;
            case "dim":
                Iterator<IFile> itr = dimImages.iterator();
                while (itr.hasNext()) {
                    IFile bean = itr.next();
                    if (bean.isSelect()) {
                        selectedSize += bean.getSize();
                    }
                }
                break;
        }
        return selectedSize;
    }

    //推荐 是否打开 (默认打开)
    @Override
    public boolean isRecommendEnabled() {
        // Stored preference, true until it is first changed.
        return Prefs.getBoolean("recommend_state", true);
    }

    //推荐 开关切换
    @Override
    public void toggleRecommendSelection() {
        // Flips the stored preference, then sets every child except the first of each group to the
        // new state, moving the selection totals with each change, and tells observers.
        boolean isEnabled = !isRecommendEnabled();
        Prefs.putBoolean("recommend_state",isEnabled);
        Iterator<IFile> iterator = alikeGroups.iterator();  //每一个 单独的分组 fileBean
        while (iterator.hasNext()) {
            IFile bean = iterator.next();
            List<IFile> childs = bean.getChildList();
            for (IFile childFile : childs) {
                if (bean.getChildList().indexOf(childFile) != 0) {
                    childFile.setSelect(isEnabled);
                    if(childFile.isSelect()){
                        selectedAlikeCount++;
                        selectedAlikeSize +=childFile.getSize();
                    }else{
                        selectedAlikeSize -=childFile.getSize();
                        selectedAlikeCount--;
                    }

                }
            }
        }
        forEachObserver((cleanCallback -> cleanCallback.onSelectionChanged(selectedAlikeSize, selectedAlikeCount)));


    }
}
