package com.quameza.app.main.pop_scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.Prefs;
import app.core.ServiceRegistry;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.new_clean.JunkCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScenePopActivityTest {

    @Test
    public void cleanPopupOpensJunkClean() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.init(app);
        Prefs.init(app, "app_prefs");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        ScenePopActivity pop = ScenePopActivity.create(home, "clean", "main");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pop.isShowing());
        assertEquals("垃圾清理", ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());

        pop.findViewById(R.id.bt_clean).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(JunkCleanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dialog", next.getStringExtra("from"));
        assertFalse(pop.isShowing());
    }
}
