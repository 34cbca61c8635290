package com.quameza.app.main.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import app.core.Prefs;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;
import com.quameza.app.main.lock.AppLockGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SecurityScanActivityTest {

    /** The view in panel (or panel itself) showing these words is on screen and has ink in the screenshot. */
    private static void seen(Bitmap shot, View panel, String words) {
        ArrayList<View> found = new ArrayList<>();
        panel.findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(words, 1, found.size());
        View view = found.get(0);
        assertTrue(words, view.isShown());
        Rect rect = new Rect();
        assertTrue(words, view.getGlobalVisibleRect(rect) && rect.intersect(0, 0, shot.getWidth(), shot.getHeight()));
        int background = shot.getPixel(rect.left, rect.top);
        boolean ink = false;
        for (int x = rect.left; x < rect.right && !ink; x++) {
            for (int y = rect.top; y < rect.bottom && !ink; y++) {
                ink = shot.getPixel(x, y) != background;
            }
        }
        assertTrue(words, ink);
    }

    @Test
    public void scanShowsTheClipboardAndAppLockFindingsAndTheClipboardPanelEmptiesTheClipboard() throws Exception {
        Application app = TestState.reset();
        Prefs.putBoolean("first_security", false);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "6222 0212 3456 7890"));

        ActivityController<SecurityScanActivity> controller = Robolectric.buildActivity(SecurityScanActivity.class,
                new Intent(app, SecurityScanActivity.class).putExtra("from", "main")).setup();
        SecurityScanActivity activity = controller.get();
        for (int i = 0; i < 400 && activity.linClipbrd.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("2个问题已被检测出", activity.tvProblemNum.getText().toString());

        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/security-scan-findings.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        seen(shot, activity.linClipbrd, activity.getString(R.string.security_clipboard_finding));
        seen(shot, activity.linAppLock, activity.getString(R.string.security_app_lock_finding));
        seen(shot, activity.linDanger, activity.getString(R.string.security_danger));
        seen(shot, activity.tvBottomClick, activity.getString(R.string.security_fix));

        activity.linClipbrd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(View.GONE, activity.linClipbrd.getVisibility());
        assertEquals("1风险", activity.tvStatuDetail.getText().toString());

        // The app-lock panel opens the lock guide; back without a lock, the risk stays.
        activity.linAppLock.performClick();
        TestState.started(AppLockGuideActivity.class);
        controller.pause().stop().restart().start().resume();
        assertEquals("1风险", activity.tvStatuDetail.getText().toString());
        assertEquals(View.VISIBLE, activity.linAppLock.getVisibility());
    }
}
