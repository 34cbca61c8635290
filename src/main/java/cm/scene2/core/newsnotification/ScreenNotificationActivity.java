package cm.scene2.core.newsnotification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.core.ActivityNavigator;
import cm.scene2.R;

/**
 * Full-screen form of the news notification: title and image; a tap opens the news in the app.
 */
public class ScreenNotificationActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_screen_notification);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("value_string_title"));
        String url = getIntent().getStringExtra("value_string_url");
        if (url != null) {
            Glide.with(this).load(url).into((ImageView) findViewById(R.id.iv_notification_img));
        }
        findViewById(R.id.lin_root).setOnClickListener(v -> {
            Intent intent = new Intent(getPackageName() + ".action.splash");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("intent_extra_type", "notification");
            intent.putExtra("intent_extra_scene", "pull_baidu");
            ActivityNavigator.start(this, intent);
            finish();
        });
    }
}
