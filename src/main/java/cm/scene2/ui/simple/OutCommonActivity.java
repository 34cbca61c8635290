package cm.scene2.ui.simple;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.core.ActivityNavigator;
import app.core.SceneItem;

/**
 * Opens a feature from outside the app (a lock-screen shortcut or a scene): "cooling", "accelerate"
 * or "clear" go to splash with pull_cool, pull_boost or pull_clean.
 */
public class OutCommonActivity extends AppCompatActivity {

    public static void launch(Context context, String type, String scene, SceneItem sceneItem) {
        Intent intent = new Intent(context, OutCommonActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("scene_key", scene);
        intent.putExtra("scene_item", sceneItem);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        Intent intent = new Intent(getPackageName() + ".action.splash");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("intent_extra_scene", "cooling".equals(type) ? "pull_cool" : "accelerate".equals(type) ? "pull_boost" : "pull_clean");
        intent.putExtra("intent_extra_type", "out");
        ActivityNavigator.start(this, intent);
        finish();
    }
}
