package com.quameza.app.main.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import app.core.Prefs;
import app.core.ServiceRegistry;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.clean.DeepCleanActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WeChatCleanActivityTest {

    @Test
    public void cleansMiniProgramCacheAndKeepsChatFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.init(app);
        Prefs.init(app, "app_prefs");
        ServiceRegistry.singletons.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File micro = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");
        File cache = DeepCleanActivityTest.write(new File(micro, "weixin/wxacache/c.dat"), 3000);
        File image = DeepCleanActivityTest.write(new File(micro, "0123456789abcdef0123456789abcdef/image2/a.jpg"), 1000);

        WeChatCleanActivity activity = Robolectric.buildActivity(WeChatCleanActivity.class,
                new Intent().putExtra("from", "main")).setup().get();
        DeepCleanActivityTest.waitFor(() -> !activity.rows.isEmpty());
        assertEquals(3000, activity.groups.get(0).getSize());
        assertEquals(1000, activity.groups.get(1).getSize());
        assertTrue(activity.findViewById(R.id.button).isEnabled());

        activity.findViewById(R.id.button).performClick();
        assertFalse(cache.exists());
        assertTrue(image.exists());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("course_anim_type", -1));
    }
}
