package app.core;

import android.os.Environment;

import com.quameza.app.bean.spaceclean.FileBean;
import com.quameza.app.bean.spaceclean.IFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lists files on external storage. The total size of each scan is kept in a shared map: by type
 * ("0".."4") for scanImages, added up by label for scanDirectory.
 */
public class FileScanner {
    public static final List<String> DOCUMENTS = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "wps");
    public static final Map<String, Long> SIZES = new ConcurrentHashMap<>();

    public static Map<String, Long> getSizeMap() {
        return SIZES;
    }

    /** 0 pictures, 1 videos, 2 audio, 3 documents, 4 any other file; app data and hidden folders are skipped. */
    public static List<IFile> scanImages(int type) {
        return scanTypes(type).get(type);
    }

    /** The files of each type asked for, by type, from one walk of external storage. */
    public static Map<Integer, List<IFile>> scanTypes(int... types) {
        Map<Integer, List<IFile>> result = new HashMap<>();
        for (int type : types) {
            result.put(type, new ArrayList<>());
        }
        File[] roots = Environment.getExternalStorageDirectory().listFiles();
        for (File root : roots == null ? new File[0] : roots) {
            if (root.getName().startsWith(".") || root.getName().equals("Android")) {
                continue;
            }
            List<File> files = root.isDirectory() ? FileListUtils.listFiles(root) : Collections.singletonList(root);
            for (File file : files == null ? Collections.<File>emptyList() : files) {
                if (file.getPath().substring(root.getPath().length()).contains(File.separator + ".")) {
                    continue;
                }
                List<IFile> list = result.get(typeOf(file.getPath()));
                if (list != null) {
                    list.add(toBean(file));
                }
            }
        }
        for (Map.Entry<Integer, List<IFile>> entry : result.entrySet()) {
            long total = 0;
            for (IFile file : entry.getValue()) {
                total += file.getSize();
            }
            Collections.sort(entry.getValue(), Comparator.comparing(IFile::getPath));
            SIZES.put(String.valueOf(entry.getKey()), total);
        }
        return result;
    }

    public static int typeOf(String path) {
        if (FileTypeUtils.isImage(path)) return 0;
        if (FileTypeUtils.isVideo(path)) return 1;
        if (FileTypeUtils.isVoice(path)) return 2;
        if (DOCUMENTS.contains(FileTypeUtils.getExtension(path))) return 3;
        return 4;
    }

    /** Every file under path, its sizes added to the label's entry. */
    public static List<IFile> scanDirectory(String label, String path) {
        List<IFile> result = new ArrayList<>();
        List<File> files = FileListUtils.listFiles(new File(path));
        long total = 0;
        for (File file : files == null ? Collections.<File>emptyList() : files) {
            result.add(toBean(file));
            total += file.length();
        }
        SIZES.merge(label, total, Long::sum);
        return result;
    }

    public static IFile toBean(File file) {
        return new FileBean(file.getPath(), file.getName(), false, file.length(),
                String.format(Locale.ROOT, "%tF", file.lastModified()));
    }
}
