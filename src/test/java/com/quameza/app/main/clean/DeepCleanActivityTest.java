package com.quameza.app.main.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import app.core.AppSizeUtil;
import app.core.ServiceLocator;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.anim.CourseAnimActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class DeepCleanActivityTest {

    @Test
    public void findsBigFilesApksAndLogsAndCleansThem() throws Exception {
        Application app = TestState.reset();
        ServiceLocator.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File root = Environment.getExternalStorageDirectory();
        File big = new File(root, "Movies/big.bin");
        big.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(big, "rw")) {
            raf.setLength(20L * 1024 * 1024);
        }
        File apk = write(new File(root, "Download/a.apk"), 1024);
        File log = write(new File(root, "x.log"), 2048);

        DeepCleanActivity activity = Robolectric.buildActivity(DeepCleanActivity.class,
                new Intent().putExtra("from", "tool")).setup().get();
        TestState.waitFor(() -> activity.cleanAdapter.getGroups().size() == 3);

        assertEquals(activity.getString(R.string.title_big_file), activity.cleanAdapter.getGroups().get(0).getTitle());
        assertEquals(activity.getString(R.string.title_apks), activity.cleanAdapter.getGroups().get(1).getTitle());
        assertEquals(activity.getString(R.string.title_log), activity.cleanAdapter.getGroups().get(2).getTitle());
        long total = 20L * 1024 * 1024 + 1024 + 2048;
        assertEquals(AppSizeUtil.formatSizeParts(total)[0], ((TextView) activity.findViewById(R.id.tv_value)).getText().toString());

        activity.findViewById(R.id.button).performClick();
        TestState.waitFor(() -> !big.exists() && !apk.exists() && !log.exists());
        Intent next = TestState.started(CourseAnimActivity.class);
        assertEquals(4, next.getIntExtra("course_anim_type", -1));
        assertFalse(big.exists());
    }

    public static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }
}
