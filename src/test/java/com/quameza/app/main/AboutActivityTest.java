package com.quameza.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.core.Prefs;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndNineQuickTapsTurnOnTheLocalLog() throws Exception {
        TestState.reset();
        // The version is the manifest's.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("v1.0", ((TextView) activity.findViewById(R.id.tv_app_version)).getText().toString());

        for (int i = 0; i < 9; i++) {
            activity.findViewById(R.id.iv_app_logo).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(Prefs.getBoolean("local_log_on", false));
    }
}
