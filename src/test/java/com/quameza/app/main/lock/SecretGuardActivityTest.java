package com.quameza.app.main.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.core.LockController;
import app.core.LockManager;
import app.core.Prefs;
import app.core.ServiceLocator4;
import app.core.TestState;

import com.qianhuan.master.fastclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SecretGuardActivityTest {

    private static SecretGuardActivity open(Application app, int mode) {
        Intent intent = new Intent(app, SecretGuardActivity.class).putExtra("save_or_open", mode).putExtra("package_name", "com.example.a");
        return Robolectric.buildActivity(SecretGuardActivity.class, intent).setup().get();
    }

    private static void answer(SecretGuardActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_answer)).setText(text);
        activity.findViewById(R.id.bt_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void questionIsSavedThenItsAnswerUnlocksTheApp() {
        Application app = TestState.reset();
        String question = app.getResources().getStringArray(R.array.secret_pop_list)[1];

        SecretGuardActivity setting = open(app, 102);
        setting.findViewById(R.id.tv_request_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView questions = setting.popupWindow.getContentView().findViewById(R.id.rv_pop_window);
        questions.measure(1080, 1920);
        questions.layout(0, 0, 1080, 1920);
        questions.getChildAt(1).performClick();
        answer(setting, " cat ");
        assertEquals(question, Prefs.getString("request", ""));
        assertEquals("cat", Prefs.getString("answer", ""));
        assertTrue(setting.isFinishing());

        SecretGuardActivity check = open(app, 101);
        answer(check, "dog");
        assertFalse(check.isFinishing());
        answer(check, "cat");
        assertTrue(check.isFinishing());
        LockController lockController = ServiceLocator4.getInstance().get(LockController.class);
        assertEquals(0L, (long) ((LockManager) lockController).unlockTimes.get("com.example.a"));
    }
}
