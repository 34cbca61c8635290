package com.quameza.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.core.TestState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * The command that starts the app (README, "Starting the app"); no test, and the default run leaves it
 * out. It starts the launcher activity, or start.activity with start.extras ("key=value,..."), follows
 * each activity that is started, taps the view ids of start.taps in turn on the current screen, answers
 * permission requests as a user who allows them, and writes a PNG of each screen it reaches into
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File dir = new File("target/screens");
    private final Set<ShadowActivity.PermissionsRequest> answered = new HashSet<>();
    private Application app;
    private Activity current;
    private int shots;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        dir.mkdirs();
        String activity = System.getProperty("start.activity", "");
        Intent intent = activity.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, activity);
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            String[] kv = extra.split("=", 2);
            if (kv.length < 2) continue;
            if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            else if (kv[1].matches("true|false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        shadowOf(app).clearNextStartedActivities();
        open(intent);
        for (String id : System.getProperty("start.taps", "").split(",")) {
            if (id.trim().isEmpty()) continue;
            View view = current.findViewById(app.getResources().getIdentifier(id.trim(), "id", app.getPackageName()));
            System.out.println("tap: " + id.trim() + (view == null ? " (not on this screen)" : ""));
            if (view == null) continue;
            view.performClick();
            settle();
            if (!follow()) shoot(current);
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(c, intent).setup().get();
        settle();
        shoot(current);
        follow();
    }

    /** Opens the activities started since the last look, in their order; false when there were none. */
    private boolean follow() throws Exception {
        boolean any = false;
        for (Intent next : TestState.started()) {
            if (next.getComponent() != null && shots < 30) {
                any = true;
                open(next);
            }
        }
        return any;
    }

    /** Lets the screen run for three seconds, allowing the permissions that it asks for. */
    private void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
            if (request != null && answered.add(request)) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            }
        }
    }

    private void shoot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getName();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("screen: " + name + " (not drawn)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + name + " -> " + file);
    }
}
