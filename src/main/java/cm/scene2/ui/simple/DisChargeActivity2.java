package cm.scene2.ui.simple;

import android.content.Context;
import android.content.Intent;

import app.core.ActivityNavigator;
import app.core.SceneItem;

/**
 * Charging page of the "draw" charge style.
 */
public class DisChargeActivity2 extends DisChargeActivity {

    public static void launch(Context context, boolean withAnim, SceneItem sceneItem) {
        context.sendBroadcast(new Intent("close_charge"));
        Intent intent = new Intent(context, DisChargeActivity2.class);
        intent.putExtra("charge_type", withAnim);
        intent.putExtra("scene_key", "page_charge");
        intent.putExtra("scene_item", sceneItem);
        ActivityNavigator.start(context, intent);
    }
}
