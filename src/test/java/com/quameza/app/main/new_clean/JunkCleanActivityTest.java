package com.quameza.app.main.new_clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppLockManager;
import app.core.AppSizeUtil;
import app.core.HeaderAdapter;
import app.core.HeaderItem;
import app.core.JunkCategory;
import app.core.JunkEntry;
import app.core.ServiceLocator;
import app.core.ServiceLocator4;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.alike.PhotoCleanTest;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.clean.DeepCleanActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {

    @Test
    public void scansCachesTempFilesAndApksAndCleansTheTickedOnes() throws Exception {
        Application app = TestState.reset();
        ServiceLocator.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File root = Environment.getExternalStorageDirectory();
        File cache = DeepCleanActivityTest.write(new File(root, "Android/data/x.y/cache/a.tmp"), 4096);
        File log = DeepCleanActivityTest.write(new File(root, "b.log"), 1024);
        File temp = DeepCleanActivityTest.write(new File(root, "d.tmp"), 512);
        File apk = DeepCleanActivityTest.write(new File(root, "Download/c.apk"), 2048);

        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class,
                new Intent().putExtra("from", "main")).setup().get();
        AppLockManager manager = ServiceLocator4.getInstance().get(AppLockManager.class);
        TestState.waitFor(() -> manager.hasResults());

        assertTrue(((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter() instanceof HeaderAdapter);
        assertEquals(AppSizeUtil.formatSizeParts(4096 + 1024 + 512 + 2048)[0], ((TextView) activity.findViewById(R.id.tv_value)).getText().toString());

        // One file of the temp/log group and the whole APK group unticked: the group's other ticked
        // file is still counted, reported and deleted.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<HeaderItem> rows = ((HeaderAdapter) list.getAdapter()).getItems();
        int row = 0;
        while (!(rows.get(row) instanceof JunkEntry && ((JunkEntry) rows.get(row)).getPath().equals(temp.getPath()))) {
            row++;
        }
        PhotoCleanTest.child(list, row).findViewById(R.id.iv_select).performClick();
        row = 0;
        while (!(rows.get(row) instanceof JunkCategory && ((JunkCategory) rows.get(row)).getId() == 2)) {
            row++;
        }
        PhotoCleanTest.child(list, row).findViewById(R.id.iv_select).performClick();
        String[] deleted = AppSizeUtil.formatSizeParts(4096 + 1024);
        assertEquals(activity.getString(R.string.format_selected_size, deleted[0] + deleted[1]),
                ((TextView) activity.findViewById(R.id.tv_selected_size)).getText().toString());

        activity.findViewById(R.id.button).performClick();
        TestState.waitFor(() -> !cache.exists() && !log.exists());
        assertTrue(temp.exists() && apk.exists());
        Intent next = TestState.started(CourseAnimActivity.class);
        assertEquals(0, next.getIntExtra("course_anim_type", -1));
        assertEquals(deleted[0] + deleted[1], next.getStringExtra("clean_memory_size"));
    }
}
