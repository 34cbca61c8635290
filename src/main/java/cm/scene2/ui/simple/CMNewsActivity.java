package cm.scene2.ui.simple;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.core.ActivityNavigator;
import app.core.NewsSource;
import app.core.SceneItem;
import app.core.ServiceLocator3;

/**
 * News scene page: the news pager over the configured channels. TT news has no SDK here, so both
 * page types show the Baidu pager.
 */
public class CMNewsActivity extends AppCompatActivity {

    public static void launch(Context context, String pageType, SceneItem sceneItem) {
        Intent intent = new Intent(context, CMNewsActivity.class);
        intent.putExtra("page_type", pageType);
        intent.putExtra("scene_item", sceneItem);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            int[] channels = ServiceLocator3.getInstance().get(NewsSource.class).getChannelIds();
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, BaiduNewsFragment.newInstance(channels == null ? new int[]{1022} : channels, "baidu"))
                    .commitNow();
        }
    }
}
