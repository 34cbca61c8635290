/*
 * Scans fixed folders on shared external storage, sorts their files into categories by path and
 * type, and totals each category's byte size into a ScanResult2. scan walks a media folder, a
 * download folder, a cache folder and every chat subfolder in turn, delegating the per-chat
 * folders to collectFiles. It reports each accepted file to the optional listener through
 * notifyListener. The last result is kept on the shared singleton until clear or the next scan
 * replaces it, and the listener is invoked synchronously on the thread calling scan.
 */
package app.core;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WechatFileCollector {
    /**
     * Lazily created by getInstance and shared process-wide, so listener and scanResult live on
     * this one object.
     */
    public static WechatFileCollector instance;
    public ScanListener listener;
    public ScanResult2 scanResult;

    /**
     * The lock is taken only while no instance exists yet, and the second null check inside it
     * stops two threads that both saw null from each creating one.
     */
    public static WechatFileCollector getInstance() {
        if (instance == null) {
            synchronized (WechatFileCollector.class) {
                if (instance == null) {
                    instance = new WechatFileCollector();
                }
            }
        }
        return instance;
    }

    @RequiresPermission("android.permission.READ_EXTERNAL_STORAGE")
    public ScanResult2 scan(Context context) {
        ScanResult2 result = new ScanResult2();

        String stage = Environment.getExternalStorageState();
        if (TextUtils.equals(stage, Environment.MEDIA_MOUNTED)) {
            File sdCard = Environment.getExternalStorageDirectory();
            File weixinDir = new File(sdCard, "tencent/MicroMsg/weixin");
            if (weixinDir.exists()) {
                Log.d("=====", "getWechatFiles: 1");
                List<File> imageFiles = new ArrayList<>();
                List<File> savedImageFiles = new ArrayList<>();
                List<File> mp4Files = new ArrayList<>();
                List<File> savedVideoFiles = new ArrayList<>();
                // Running totals use long, so sums beyond 2 GB do not overflow.
                long imageSize = 0, savedImageSize = 0, mp4Size = 0, savedVideoSize = 0;
                // Only direct children are examined, and the loop below skips subfolders, which is
                // why the cache folder beneath this one is counted separately and not twice.
                File[] weixinFiles = weixinDir.listFiles();
                if (weixinFiles != null) {
                    for (File file : weixinFiles) {
                        if (file == null || file.isDirectory()) continue;

                        String filePath = file.getAbsolutePath();
                        // Files whose absolute path contains the marker split by suffix: .jpg goes
                        // into imageFiles and .mp4 or .MP4 into mp4Files. Any other suffix,
                        // including .JPG, is dropped.
                        if (filePath.contains("wx_camera")) {
                            if (filePath.endsWith(".jpg")) {
                                imageFiles.add(file);
                                // File.length() adds 0 for a file that vanished since listing.
                                imageSize += file.length();
                                Log.d("=====", "getWechatFiles: 3333");
                                // The listener gets a constant 100 as percent, not a running
                                // progress figure.
                                notifyListener(100, file);
                            } else if (filePath.endsWith(".MP4") || filePath.endsWith(".mp4")) {
                                mp4Files.add(file);
                                mp4Size += file.length();
                                notifyListener(100, file);
                                Log.d("=====", "getWechatFiles: 4444");
                            }
                        } else {
                            // The image and video checks are independent, so a path that passed
                            // both would land in both lists and be counted twice in the totals.
                            if (FileTypeUtils.isImage(filePath)) {
                                savedImageFiles.add(file);
                                savedImageSize += file.length();
                                notifyListener(100, file);
                                Log.d("=====", "getWechatFiles: 5555");
                            }
                            if (FileTypeUtils.isVideo(filePath)) {
                                savedVideoFiles.add(file);
                                savedVideoSize += file.length();
                                notifyListener(100, file);
                                Log.d("=====", "getWechatFiles: 6666");
                            }
                        }
                    }
                }
                result.setImageFiles(imageFiles);
                result.setImageSize(imageSize);
                result.setSavedImageFiles(savedImageFiles);
                result.setSavedImageSize(savedImageSize);
                result.setMp4Files(mp4Files);
                result.setMp4Size(mp4Size);
                result.setSavedVideoFiles(savedVideoFiles);
                result.setSavedVideoSize(savedVideoSize);
            }

            // Regular files directly inside the download folder are all taken, with no type
            // filter.
            File downloadDir = new File(sdCard, "tencent/MicroMsg/download");
            if (downloadDir.exists() && downloadDir.isDirectory()) {
                List<File> downloadFiles = new ArrayList<>();
                long downloadSize = 0;
                File[] files = downloadDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file == null || !file.isFile()) continue;
                        notifyListener(100, file);
                        downloadFiles.add(file);
                        downloadSize += file.length();
                    }
                    // Set only when listing succeeded; a listFiles failure leaves downloadFiles
                    // null.
                    result.setDownloadFiles(downloadFiles);
                    result.setDownloadSize(downloadSize);
                }
            }

            // This folder sits inside the media folder scanned above, and its own files are
            // reached only here.
            File cacheDir = new File(sdCard, "tencent/MicroMsg/weixin/wxacache");
            if (cacheDir.exists() && cacheDir.isDirectory()) {
                File[] files = cacheDir.listFiles();
                List<File> miniAppCacheFiles = new ArrayList<>();
                long miniAppCacheSize = 0;
                if (files != null) {
                    for (File file : files) {
                        if (file == null || !file.isFile()) continue;
                        miniAppCacheFiles.add(file);
                        miniAppCacheSize += file.length();
                        // Cache files report 101 as percent instead of 100.
                        notifyListener(101, file);
                        Log.d("=====", "getWechatFiles: 777");
                    }
                }
                // Unlike downloads, these are set even when listing returned null, giving an empty
                // list and size 0.
                result.setMiniAppCacheFiles(miniAppCacheFiles);
                result.setMiniAppCacheSize(miniAppCacheSize);
            }

            List<File> chatImageFiles = new ArrayList<>();
            List<File> chatVideoFiles = new ArrayList<>();
            List<File> voiceFiles = new ArrayList<>();
            long chatImageSize = 0, chatVideoSize = 0, voiceSize = 0;
            // The chat-folder pass runs whenever storage is mounted, even if every earlier folder
            // was missing.
            File microMsgDir = new File(sdCard, "tencent/MicroMsg");
            Log.d("=====", "getWechatFiles: 2");
            if (microMsgDir.exists()) {
                File[] chatDirs = microMsgDir.listFiles();
                if (chatDirs != null) {
                    for (File chatDir : chatDirs) {
                        // Only subfolders whose name is exactly 32 characters long are treated as
                        // chat folders; any other entry is skipped.
                        if (chatDir == null || chatDir.isFile() || chatDir.getName().length() != 32) {
                            continue;
                        }
                        // Each chat folder contributes up to three subfolders, and the sizes
                        // returned by collectFiles are summed across all chat folders into one
                        // total per category.
                        File videoDir = new File(chatDir, "video");
                        if (videoDir.exists() && videoDir.isDirectory()) {
                            chatVideoSize +=
                                    collectFiles(videoDir, chatVideoFiles, 1);
                        }
                        File imageDir = new File(chatDir, "image2");
                        if (imageDir.exists() && imageDir.isDirectory()) {
                            chatImageSize +=
                                    collectFiles(imageDir, chatImageFiles, 0);
                        }
                        File voiceDir = new File(chatDir, "voice2");
                        if (voiceDir.exists() && voiceDir.isDirectory()) {
                            voiceSize +=
                                    collectFiles(voiceDir, voiceFiles, 2);
                        }
                    }
                }
            }
            result.setChatVideoFiles(chatVideoFiles);
            result.setChatVideoSize(chatVideoSize);
            result.setChatImageFiles(chatImageFiles);
            result.setChatImageSize(chatImageSize);
            result.setVoiceFiles(voiceFiles);
            result.setVoiceSize(voiceSize);
        }
        // Stored even when storage was unmounted, so getResult then returns the empty result.
        scanResult = result;
        return result;
    }

    public void clear() {
        // Drops only the stored result; the listener stays registered.
        scanResult = null;
    }

    public interface ScanListener {
        void onFileScanned(int percent, File file);
    }

    /**
     * Replaces any previous listener; passing null silences notifications.
     */
    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the event when no listener is set or the file is null.
     */
    public final void notifyListener(int percent, File file) {
        if (file != null && listener != null) {
            listener.onFileScanned(percent, file);
        }
    }

    public ScanResult2 getResult() {
        // Null before the first scan and after clear.
        return scanResult;
    }

    /**
     * Returns the summed byte length of the files it appends to result. chatType 1 keeps video
     * files among direct children only, 0 keeps images and 2 keeps voice files from
     * FileListUtils.listFiles, and any other value adds nothing and returns 0. For example,
     * chatType 2 over a folder holding one 1200-byte voice file and one image returns 1200 and
     * appends just the voice file.
     */
    public final long collectFiles(File parentDir, List<File> result, int chatType) {
        long size = 0;
        if (parentDir == null) return size;
        if (chatType == 1) {
            // video 文件夹内的视频文件
            for (File file : parentDir.listFiles()) {
                // Directories are excluded explicitly here, while the other branch relies on
                // whatever FileListUtils.listFiles returns.
                if (file != null && file.isFile() && FileTypeUtils.isVideo(file.getAbsolutePath())) {
                    result.add(file);
                    notifyListener(100, file);
                    Log.d("=====", "collectFile: 888");
                    size += file.length();
                }
            }
        } else {
            // Used for images and voice; a null list yields size 0.
            List<File> subFiles = FileListUtils.listFiles(parentDir);
            if (subFiles != null) {
                for (File file : subFiles) {
                    if (file == null) continue;
                    String path = file.getAbsolutePath();
                    if (chatType == 0 && FileTypeUtils.isImage(path)) {
                        result.add(file);
                        size += file.length();
                        notifyListener(100, file);
                        Log.d("=====", "collectFile: 999");
                    } else if (chatType == 2 && FileTypeUtils.isVoice(path)) {
                        result.add(file);
                        size += file.length();
                        notifyListener(100, file);
                        Log.d("=====", "collectFile: 101010");
                    }
                }
            }
        }
        return size;
    }

    /**
     * Plain holder filled by scan, with a file list and a matching byte total for each category.
     * Both are settable independently, so nothing but scan keeps a list and its size in step.
     */
    public static class ScanResult2 {
        public List<File> imageFiles, savedImageFiles, mp4Files, savedVideoFiles, downloadFiles, miniAppCacheFiles, chatVideoFiles, chatImageFiles, voiceFiles;
        public long imageSize, savedImageSize, mp4Size, savedVideoSize, downloadSize, miniAppCacheSize, chatVideoSize, chatImageSize, voiceSize;

        public List<File> getImageFiles() {
            return imageFiles;
        }

        public void setImageFiles(List<File> imageFiles) {
            this.imageFiles = imageFiles;
        }

        public List<File> getSavedImageFiles() {
            return savedImageFiles;
        }

        public void setSavedImageFiles(List<File> savedImageFiles) {
            this.savedImageFiles = savedImageFiles;
        }

        public List<File> getMp4Files() {
            return mp4Files;
        }

        public void setMp4Files(List<File> mp4Files) {
            this.mp4Files = mp4Files;
        }

        public List<File> getSavedVideoFiles() {
            return savedVideoFiles;
        }

        public void setSavedVideoFiles(List<File> savedVideoFiles) {
            this.savedVideoFiles = savedVideoFiles;
        }

        public List<File> getDownloadFiles() {
            return downloadFiles;
        }

        public void setDownloadFiles(List<File> downloadFiles) {
            this.downloadFiles = downloadFiles;
        }

        public List<File> getMiniAppCacheFiles() {
            return miniAppCacheFiles;
        }

        public void setMiniAppCacheFiles(List<File> miniAppCacheFiles) {
            this.miniAppCacheFiles = miniAppCacheFiles;
        }

        public List<File> getChatVideoFiles() {
            return chatVideoFiles;
        }

        public void setChatVideoFiles(List<File> chatVideoFiles) {
            this.chatVideoFiles = chatVideoFiles;
        }

        public List<File> getChatImageFiles() {
            return chatImageFiles;
        }

        public void setChatImageFiles(List<File> chatImageFiles) {
            this.chatImageFiles = chatImageFiles;
        }

        public List<File> getVoiceFiles() {
            return voiceFiles;
        }

        public void setVoiceFiles(List<File> voiceFiles) {
            this.voiceFiles = voiceFiles;
        }

        public long getImageSize() {
            return imageSize;
        }

        public void setImageSize(long imageSize) {
            this.imageSize = imageSize;
        }

        public long getSavedImageSize() {
            return savedImageSize;
        }

        public void setSavedImageSize(long savedImageSize) {
            this.savedImageSize = savedImageSize;
        }

        public long getMp4Size() {
            return mp4Size;
        }

        public void setMp4Size(long mp4Size) {
            this.mp4Size = mp4Size;
        }

        public long getSavedVideoSize() {
            return savedVideoSize;
        }

        public void setSavedVideoSize(long savedVideoSize) {
            this.savedVideoSize = savedVideoSize;
        }

        public long getDownloadSize() {
            return downloadSize;
        }

        public void setDownloadSize(long downloadSize) {
            this.downloadSize = downloadSize;
        }

        public long getMiniAppCacheSize() {
            return miniAppCacheSize;
        }

        public void setMiniAppCacheSize(long miniAppCacheSize) {
            this.miniAppCacheSize = miniAppCacheSize;
        }

        public long getChatVideoSize() {
            return chatVideoSize;
        }

        public void setChatVideoSize(long chatVideoSize) {
            this.chatVideoSize = chatVideoSize;
        }

        public long getChatImageSize() {
            return chatImageSize;
        }

        public void setChatImageSize(long chatImageSize) {
            this.chatImageSize = chatImageSize;
        }

        public long getVoiceSize() {
            return voiceSize;
        }

        public void setVoiceSize(long voiceSize) {
            this.voiceSize = voiceSize;
        }
    }
}
