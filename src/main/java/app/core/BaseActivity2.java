package app.core;

import android.app.Activity;
import android.content.Intent;

/** Same base as BaseActivity (result screens use its getLayoutResId/initViews hooks). */
public abstract class BaseActivity2 extends BaseActivity {

    /** Called once the result is on screen. */
    public void onResultShown() {
    }

    public void refresh() {
    }

    public void startTargetActivity(Class<? extends Activity> target, String from) {
        startActivity(new Intent(this, target).putExtra("from", from));
    }
}
