package com.quameza.app.main.download_clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DownloadCleanManager;
import app.core.ServiceLocator4;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.anim.CourseAnimActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DownLoadCleanActivityTest {

    @Test
    public void olderFilesStartSelectedAndAreCleaned() throws Exception {
        Application app = TestState.reset();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File old = write(new File(dir, "old.pdf"), 3000);
        old.setLastModified(System.currentTimeMillis() - 10L * 24 * 60 * 60 * 1000);
        File recent = write(new File(dir, "new.zip"), 2000);

        DownLoadCleanActivity activity = Robolectric.buildActivity(DownLoadCleanActivity.class,
                new Intent().putExtra("from", "tool")).setup().get();
        DownloadCleanManager manager = ServiceLocator4.getInstance().get(DownloadCleanManager.class);
        for (int i = 0; i < 500 && !manager.hasData(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();

        View page = activity.fragments.get(0).getView();
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.view_recycler_week_before)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.view_recycler_week_in)).getAdapter().getItemCount());
        Button button = activity.findViewById(R.id.bt_download_clean);
        assertTrue(button.isEnabled());
        assertEquals(3000, manager.getSelectedSize());

        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_clean).performClick();
        assertFalse(old.exists());
        assertTrue(recent.exists());
        Intent next = TestState.started(CourseAnimActivity.class);
        assertEquals(8, next.getIntExtra("course_anim_type", -1));
    }

    static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }
}
