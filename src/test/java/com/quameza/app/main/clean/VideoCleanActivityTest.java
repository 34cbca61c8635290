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

import app.core.Prefs;
import app.core.ServiceLocator;
import app.core.ServiceRegistry;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.clean.adapter.ExAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoCleanActivityTest {

    @Test
    public void findsShortVideoCacheAndJunkAndCleansThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.init(app);
        Prefs.init(app, "app_prefs");
        ServiceRegistry.singletons.clear();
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
        DeepCleanActivityTest.waitFor(() -> !video.exists() && !junk.exists());
        assertFalse(video.exists());
        Intent next = shadowOf(app).getNextStartedActivity();
        // An ad load with no current activity may start TransparentActivity in between.
        while (next != null && !CourseAnimActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("course_anim_type", -1));
    }
}
