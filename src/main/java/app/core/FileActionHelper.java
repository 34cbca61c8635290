package app.core;

import com.quameza.app.bean.spaceclean.IFile;

/**
 * The default body of FileAdapter.OnItemActionListener.onAlikeSelect for lists that hold no
 * similar groups: nothing to do.
 */
public class FileActionHelper {
    public static void onAlikeSelect(FileAdapter.OnItemActionListener listener, IFile file, int position, int alikeIndex) {
    }
}
