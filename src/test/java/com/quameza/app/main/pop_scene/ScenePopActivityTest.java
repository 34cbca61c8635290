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

import app.core.TestState;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.new_clean.JunkCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScenePopActivityTest {

    @Test
    public void cleanPopupOpensJunkClean() throws InterruptedException {
        Application app = TestState.reset();
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        ScenePopActivity pop = ScenePopActivity.create(home, "clean", "main");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pop.isShowing());
        assertEquals("垃圾清理", ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());

        pop.findViewById(R.id.bt_clean).performClick();

        Intent next = TestState.started(JunkCleanActivity.class);
        assertEquals("dialog", next.getStringExtra("from"));
        assertFalse(pop.isShowing());
    }
}
