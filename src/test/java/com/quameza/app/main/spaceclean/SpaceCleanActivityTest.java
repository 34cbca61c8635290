package com.quameza.app.main.spaceclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppSizeUtil;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.alike.PhotoCleanTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = PhotoCleanTest.TestApp.class)
public class SpaceCleanActivityTest {
    private final File root = Environment.getExternalStorageDirectory();
    private File[] files;

    @Before
    public void setUp() throws IOException {
        PhotoCleanTest.resetState();
        files = new File[]{write("DCIM/Camera/p.jpg", 3000), write("Movies/v.mp4", 5000),
                write("Music/m.mp3", 700), write("Documents/d.pdf", 400), write("Download/x.zip", 900)};
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File write(String path, int size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static String size(RecyclerView list, int row) {
        return ((TextView) PhotoCleanTest.child(list, row).findViewById(R.id.tv_size)).getText().toString();
    }

    @Test
    public void showsFiveRowsWithTheSizeOfTheirFiles() throws Exception {
        SpaceCleanActivity activity = Robolectric.buildActivity(SpaceCleanActivity.class).setup().get();
        TestState.waitFor(() -> !activity.adapter.loading);
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
        for (int row = 0; row < 5; row++) {
            assertEquals(AppSizeUtil.format(files[row].length()), size(activity.recyclerView, row));
        }
    }

    @Test
    public void detailDeletesTheSelectedFiles() throws Exception {
        File second = write("Music/n.mp3", 300);
        SpaceCleanActivity activity = Robolectric.buildActivity(SpaceCleanActivity.class).setup().get();
        TestState.waitFor(() -> !activity.adapter.loading);
        PhotoCleanTest.child(activity.recyclerView, 2).performClick();
        Intent intent = TestState.started(SpaceFileDetailActivity.class);
        SpaceFileDetailActivity detail = Robolectric.buildActivity(SpaceFileDetailActivity.class, intent).setup().get();
        TestState.waitFor(() -> detail.files.size() == 2);
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        PhotoCleanTest.child(list, 0).findViewById(R.id.iv_item_select).performClick();
        PhotoCleanTest.child(list, 1).findViewById(R.id.iv_item_select).performClick();
        detail.tvDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_action_confirm).performClick();
        assertFalse(files[2].exists() || second.exists());
        assertTrue(files[1].exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
