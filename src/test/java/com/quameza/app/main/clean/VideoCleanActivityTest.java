package com.quameza.app.main.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ServiceLocator;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.clean.adapter.ExAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoCleanActivityTest {

    @Test
    public void findsShortVideoCacheAndJunkAndCleansThem() throws Exception {
        Application app = TestState.reset();
        ServiceLocator.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/com.smile.gifmaker");
        File video = DeepCleanActivityTest.write(new File(data, "cache/v1.mp4"), 4096);
        File junk = DeepCleanActivityTest.write(new File(data, "files/a.log"), 1024);

        VideoCleanActivity activity = Robolectric.buildActivity(VideoCleanActivity.class,
                new Intent().putExtra("from", "tool")).setup().get();
        Button button = activity.findViewById(R.id.button);
        for (int i = 0; i < 100 && !activity.getString(R.string.li_ji_clean).contentEquals(button.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter() instanceof ExAdapter);
        assertEquals(3, list.getAdapter().getItemCount());

        button.performClick();
        TestState.waitFor(() -> !video.exists() && !junk.exists());
        assertFalse(video.exists());
        Intent next = TestState.started(CourseAnimActivity.class);
        assertEquals(7, next.getIntExtra("course_anim_type", -1));
    }
}
