package cm.scene2.ui.simple;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.core.ActivityNavigator;
import app.core.AdManager;
import app.core.ServiceLocator;

/**
 * Blank page that shows a full-screen ad; it closes when there is no ad.
 */
public class EmptyAdActivity extends AppCompatActivity {

    public static void start(Context context, String adKey, String scene) {
        Intent intent = new Intent(context, EmptyAdActivity.class);
        intent.putExtra("ad_key", adKey);
        intent.putExtra("scene", scene);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ServiceLocator.getInstance().get(AdManager.class).showAd(this, getIntent().getStringExtra("ad_key"), getIntent().getStringExtra("scene"))) {
            finish();
        }
    }
}
