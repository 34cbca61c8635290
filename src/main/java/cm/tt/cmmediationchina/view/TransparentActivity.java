package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core.ServiceLocator;

/**
 * Invisible page that hands the SDKs an Activity (ServiceLocator.currentActivity) and closes at once.
 */
public class TransparentActivity extends Activity {
    public static void launch(Context context) {
        Intent intent = new Intent(context, TransparentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceLocator.currentActivity = this;
        finish();
    }
}
