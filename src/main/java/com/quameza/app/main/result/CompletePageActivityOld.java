/*
 * Shows the result page after an optimization run. It reads the feature type, the cleaned size and
 * the source from the launching intent, then sets the toolbar title, the tick icon and a summary
 * line; the summary text depends on whether a feature index is already marked optimized. The
 * summary view is inflated on its own and later added as the RecyclerView header, above suggestion
 * cards built from the configured card types, plus one ad card when an ad is ready. A card click
 * reports the click, opens a feature screen and finishes the page. finish unregisters the
 * listeners that initViews registers.
 */
package com.quameza.app.main.result;

import app.core.AdInfo;
import app.core.AdListener;
import app.core.AdManager;
import app.core.AppLockManager;
import app.core.BaseActivity2;
import app.core.BoostManager;
import app.core.CardStats;
import app.core.CleanFeatureFlag;
import app.core.FragmentTracker;
import app.core.OptimizeAnimatorListener;
import app.core.OptimizeTask;
import app.core.Prefs;
import app.core.ServiceLocator;
import app.core.ServiceLocator4;
import app.core.SimpleAdListener;
import app.core.StatsLogger;
import app.core.StringUtils;
import app.core.TextConsumer;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quameza.app.bean.CardItem;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.clean.VideoCleanActivity;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.pop_scene.ScenePopActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

import java.util.List;

/**
 * initViews uses recyclerView, myToolbar and mRlCompletePage directly, so the three bound fields
 * must already be set when it runs.
 */
public class CompletePageActivityOld extends BaseActivity2 {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.my_toolbar)
    public MyToolbar myToolbar;
    @BindView(R.id.rl_complete_page)
    public RelativeLayout mRlCompletePage;

    /**
     * Comes from the "optimize_type" extra and defaults to 1. It selects the title and icon, the
     * OptimizeTask branch, the report source and the app-lock handling for type 0.
     */
    public int optimizeType;
    /**
     * Provides the card types, the per-index optimized flags read and set by the summary
     * callbacks, and the source name used for reporting.
     */
    public CleanFeatureFlag junkManager;
    public BoostManager boostManager;
    public FragmentTracker reportManager;
    public AdManager adManager;
    /**
     * Holds the last result of BoostManager.computeBoostedValue, which is formatted into the
     * booster, battery and cooldown summaries.
     */
    public int boostedValue;
    /**
     * A display string from the intent that may be null. The WeChat and download branches treat
     * empty or "0B" as nothing cleaned.
     */
    public String cleanMemorySize;
    public String fromSource;
    public CardAdapter cardAdapter;
    /**
     * Becomes the adapter header in animateRecyclerIn, not a child of mRlCompletePage.
     */
    public View completeView;
    public ImageView tickView;
    public TextView optimizeInfoText;
    /**
     * These three pixel values are read from dimension resources in initViews and applied only by
     * the item decoration.
     */
    public int cardMarginTop;
    public int cardMarginLeft;
    public int cardSpacing;

    /**
     * Opens a scene pop only when the value is exactly "result", and passes the key through
     * unchanged.
     */
    public TextConsumer scenePopListener = new TextConsumer() {
        @Override
        public void onKeyValue(String key, String value) {
            if (!StringUtils.isEmpty(value) && value.equals("result")) {
                ScenePopActivity.create(CompletePageActivityOld.this, key, value);
            }
        }

        // Plain text from the tracker is ignored.
        @Override
        public void onText(String content) {
        }
    };

    /**
     * Adds nothing to SimpleAdListener. It is registered with the ad manager in initViews and
     * unregistered in finish.
     */
    public AdListener adListener = new SimpleAdListener() {
        @Override
        public void onAdClosed(AdInfo adInfo, Object object) {
            super.onAdClosed(adInfo, object);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_complete_page_old;
    }

    @Override
    public void initViews() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));
        // The view is inflated against mRlCompletePage to get matching layout params, but it is
        // not attached there, because it is later handed to the adapter as its header.
        completeView = LayoutInflater.from(this).inflate(R.layout.complete_page_big, mRlCompletePage, false);
        // tickView and optimizeInfoText must be found before setupOptimizeType runs, since it
        // writes the icon and the summary text into them.
        tickView = completeView.findViewById(R.id.tick_view);
        optimizeInfoText = completeView.findViewById(R.id.tv_optimize_info);

        StatsLogger.logEvent("native_result");

        // The services are fetched before setupOptimizeType because its OptimizeTask callbacks use
        // junkManager and boostManager.
        adManager = ServiceLocator.getInstance().get(AdManager.class);
        adManager.registerListener(this, adListener);
        boostManager = ServiceLocator4.getInstance().get(BoostManager.class);
        junkManager = ServiceLocator4.getInstance().get(CleanFeatureFlag.class);
        reportManager = ServiceLocator4.getInstance().get(FragmentTracker.class);
        // Tracker messages can open a scene pop while this page is showing. finish removes this
        // listener.
        reportManager.registerListener(this, scenePopListener);

        // A missing extra falls back to 1. The other two extras stay null when absent.
        optimizeType = getIntent().getIntExtra("optimize_type", 1);
        cleanMemorySize = getIntent().getStringExtra("clean_memory_size");
        fromSource = getIntent().getStringExtra("from");
        setupOptimizeType(optimizeType);

        // Animate RecyclerView entrance
        animateRecyclerIn();

        // animateRecyclerIn was called just above, but its work is posted, so it runs after
        // cardAdapter exists at the end of this method.
        List<CardItem> cardItemList = CardItem.getCardItemByTypes(junkManager.getCardTypes(), this);
        
        // 上报卡片展示
        CardStats.reportShown(cardItemList, optimizeType, fromSource);

        boolean hasAd = adManager.hasAd("native_result");
        // The ad card goes at index 0 when there are no other cards and otherwise at index 1. For
        // example, three cards become four, with the ad second.
        if (hasAd) {
            CardItem cardItem = new CardItem();
            cardItem.setAd(true);
            // 广告添加第一个位置（有其他卡片时放在第二位）
            cardItemList.add(cardItemList.isEmpty() ? 0 : 1, cardItem);
        }

        // After a type 0 run the app-lock manager is notified, and the "app_lock_clean_show"
        // preference is raised from 0 to 1; a value already non-zero is left alone.
        if (optimizeType == 0) {
            ServiceLocator4.getInstance().get(AppLockManager.class).onCleanFinished();
            if (Prefs.getInt("app_lock_clean_show", 0) == 0) {
                Prefs.putInt("app_lock_clean_show", 1);
            }
        }

        cardAdapter = new CardAdapter(cardItemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getDimension returns pixels as a float, and the cast drops the fraction.
        cardSpacing = (int) getResources().getDimension(R.dimen.card_item_spacing);
        cardMarginLeft = (int) getResources().getDimension(R.dimen.card_margin_left);
        cardMarginTop = (int) getResources().getDimension(R.dimen.card_margin_top);
        // The header at position 0 gets only a bottom gap of cardMarginTop. Every card gets side
        // margins and cardSpacing below. The top margin goes to the item at position 0 only when
        // there is no header, so once the header is added, the first card at position 1 gets no
        // top offset.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                final int position = parent.getChildAdapterPosition(view);
                if (cardAdapter.hasHeaderView() && position == 0) {
                    outRect.bottom = cardMarginTop;
                    return;
                }
                outRect.set(cardMarginLeft, 0, cardMarginLeft, cardSpacing);
                if (position == 0) {
                    outRect.top = cardMarginTop;
                }
            }
        });
        recyclerView.setAdapter(cardAdapter);
        // The listener switches on the value it receives, 0 to 7. Each case reports its own click,
        // starts the target screen with source "card" and finishes this page. Values 2 and 3 go
        // through CourseAnimActivity with that number, and other values do nothing.
        cardAdapter.setOnItemClickListener(position -> {
            switch (position) {
                case 0:
                    CardStats.reportJunkClick();
                    startTargetActivity(JunkCleanActivity.class, "card");
                    // Leaving through a card click also runs this class's finish, so the ad and
                    // tracker cleanup happens on this path too.
                    finish();
                    break;
                case 1:
                    CardStats.reportBoostClick();
                    startTargetActivity(BoostActivity.class, "card");
                    finish();
                    break;
                case 2:
                    CardStats.reportCooldownClick();
                    CourseAnimActivity.start(this, 2, "card");
                    finish();
                    break;
                case 3:
                    CardStats.reportBatteryClick();
                    CourseAnimActivity.start(this, 3, "card");
                    finish();
                    break;
                case 4:
                    CardStats.reportDeepCleanClick();
                    startTargetActivity(DeepCleanActivity.class, "card");
                    finish();
                    break;
                case 5:
                    CardStats.reportDeepBoostClick();
                    startTargetActivity(DeepBoostActivity.class, "card");
                    finish();
                    break;
                case 6:
                    CardStats.reportWeChatClick();
                    startTargetActivity(WeChatCleanActivity.class, "card");
                    finish();
                    break;
                case 7:
                    CardStats.reportVideoClick();
                    startTargetActivity(VideoCleanActivity.class, "card");
                    finish();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The posted work runs after initViews returns, so cardAdapter is assigned by then. It adds
     * the header and slides the list up from its own measured height to 0 over 700 ms; for
     * example, a list measured at 1200 px starts 1200 px lower.
     */
    public final void animateRecyclerIn() {
        recyclerView.post(() -> {
            // The binding clears this field on unbind, and the posted work can run after that.
            if (recyclerView == null) {
                return;
            }
            // The list is made visible just before the header is added and the slide starts.
            recyclerView.setVisibility(View.VISIBLE);
            // 将 completeView 设置为 recyclerView 的 header
            cardAdapter.addHeader(completeView);
            // 整体 recyclerView 向上移动
            int translationYValue = recyclerView.getMeasuredHeight();
            ObjectAnimator translationY = ObjectAnimator.ofFloat(recyclerView, "translationY", translationYValue, 0);
            translationY.setDuration(700);
            translationY.addListener(new OptimizeAnimatorListener(this));
            translationY.start();
        });
    }

    /**
     * Sets the toolbar title and tick icon for the finished feature, fills in the summary text and
     * reports the source. An unlisted type leaves an empty title and resource id 0.
     */
    public final void setupOptimizeType(int type) {
        // Types outside 0 to 9 keep these defaults: an empty title, and resource id 0 passed to
        // setImageResource.
        String title = "";
        int resId = 0;
        switch (type) {
            case 0:
                title = getString(R.string.clean_text);
                resId = R.drawable.icon_clean_wancheng;
                break;
            case 1:
                title = getString(R.string.boost_text);
                resId = R.drawable.icon_boost_wancheng;
                break;
            case 2:
                title = getString(R.string.cooler_text);
                resId = R.drawable.icon_cool_wancheng;
                break;
            case 3:
                title = getString(R.string.battery_saver_text);
                resId = R.drawable.icon_bartery_wancheng;
                break;
            case 4:
                title = getString(R.string.deep_clean_text);
                resId = R.drawable.ic_deep_clean;
                break;
            case 5:
                title = getString(R.string.deep_boost_text);
                resId = R.drawable.ic_deep_boost;
                break;
            case 6:
                title = getString(R.string.wechat);
                resId = R.drawable.icon_weixinjieshu;
                break;
            case 7:
                title = getString(R.string.video_clean_text);
                resId = R.drawable.icon_shipinjieshu;
                break;
            // Type 8 reuses the clean icon but has its own title.
            case 8:
                title = getString(R.string.download_clean);
                resId = R.drawable.icon_clean_wancheng;
                break;
            case 9:
                title = getString(R.string.safe);
                resId = R.drawable.antivirus_end_icon;
                break;
        }

        myToolbar.setTitle(title);
        // The close action finishes the page, which runs the cleanup in finish.
        myToolbar.setOnClickCloseListener(v -> finish());
        tickView.setImageResource(resId);

        // Each callback first checks a fixed optimized index: 5 for the WeChat, WeChat-done and
        // boost-done callbacks, 1 for boost, 4 for storage, 0 for storage-done, 3 for battery and
        // 2 for cooldown. If that index is set, the generic "over" text is shown. Otherwise the
        // callback marks the current type as optimized and shows its specific text. onWeChatOnly
        // and onSecurity skip the check.
        OptimizeTask.start(type, new OptimizeTask.OptimizeListener() {
            @Override
            public void onWeChat() {
                if (junkManager.isOptimized(5)) {
                    optimizeInfoText.setText(R.string.complete_info_over);
                } else {
                    junkManager.markOptimized(type);
                    // A size of "12MB" is formatted into the WeChat text. A null, empty or "0B"
                    // size falls back to the generic text.
                    if (!StringUtils.isEmpty(cleanMemorySize) && !"0B".equals(cleanMemorySize)) {
                        optimizeInfoText.setText(getString(R.string.complete_info_wechat, cleanMemorySize));
                    } else {
                        optimizeInfoText.setText(R.string.complete_info_over);
                    }
                }
            }

            @Override
            public void onWeChatDone() {
                if (junkManager.isOptimized(5)) {
                    optimizeInfoText.setText(R.string.complete_info_over);
                } else {
                    junkManager.markOptimized(type);
                    if (!StringUtils.isEmpty(cleanMemorySize) && !"0B".equals(cleanMemorySize)) {
                        optimizeInfoText.setText(getString(R.string.complete_info_video, cleanMemorySize));
                    } else {
                        optimizeInfoText.setText(R.string.complete_info_over);
                    }
                }
            }

            @Override
            public void onBoost() {
                if (junkManager.isOptimized(1)) {
                    optimizeInfoText.setText(R.string.complete_info_over);
                } else {
                    junkManager.markOptimized(type);
                    // The boosted value is computed only on the not-yet-optimized path, and this
                    // callback then calls refresh.
                    boostedValue = boostManager.computeBoostedValue(type);
                    optimizeInfoText.setText(getString(R.string.complete_info_booster, boostedValue));
                    refresh();
                }
            }

            @Override
            public void onStorage() {
                if (junkManager.isOptimized(4)) {
                    optimizeInfoText.setText(R.string.complete_info_over);
                } else {
                    junkManager.markOptimized(type);
                    // This callback shows the storage text with cleanMemorySize without the empty
                    // or "0B" check the WeChat branches use, and it does not call refresh.
                    optimizeInfoText.setText(getString(R.string.complete_info_storage, cleanMemorySize));
                }
            }

            @Override
            public void onStorageDone() {
                if (junkManager.isOptimized(0)) {
                    optimizeInfoText.setText(R.string.complete_info_over);
                } else {
                    junkManager.markOptimized(type);
                    optimizeInfoText.setText(getString(R.string.complete_info_storage, cleanMemorySize));
                    // Unlike onStorage, this callback also calls refresh after setting the text.
                    refresh();
                }
            }

            @Override
            public void onBattery() {
                if (junkManager.isOptimized(3)) {
                    optimizeInfoText.setText(R.string.complete_info_over);
                } else {
                    junkManager.markOptimized(type);
                    boostedValue = boostManager.computeBoostedValue(type);
                    optimizeInfoText.setText(getString(R.string.complete_info_save_battery, boostedValue));
                    refresh();
                }
            }

            @Override
            public void onCooldown() {
                if (junkManager.isOptimized(2)) {
                    optimizeInfoText.setText(R.string.complete_info_over);
                } else {
                    junkManager.markOptimized(type);
                    boostedValue = boostManager.computeBoostedValue(type);
                    optimizeInfoText.setText(getString(R.string.complete_info_cooldown, boostedValue));
                    refresh();
                }
            }

            @Override
            public void onBoostDone() {
                if (junkManager.isOptimized(5)) {
                    optimizeInfoText.setText(R.string.complete_info_over);
                } else {
                    junkManager.markOptimized(type);
                    boostedValue = boostManager.computeBoostedValue(type);
                    // This callback shows the same booster text as onBoost but does not call
                    // refresh.
                    optimizeInfoText.setText(getString(R.string.complete_info_booster, boostedValue));
                }
            }

            @Override
            public void onWeChatOnly() {
                // No optimized flag is read or set here; only the size decides between the
                // download text and the generic text.
                if (!StringUtils.isEmpty(cleanMemorySize) && !"0B".equals(cleanMemorySize)) {
                    optimizeInfoText.setText(getString(R.string.download_clean_result, cleanMemorySize));
                } else {
                    optimizeInfoText.setText(R.string.complete_info_over);
                }
            }

            @Override
            public void onSecurity() {
                // Always shows the fixed security text.
                optimizeInfoText.setText(R.string.complete_security);
            }
        });

        // The source name comes from CleanFeatureFlag for the type, except type 6 reports "weixin"
        // and type 9 reports "antivirus".
        FragmentTracker fragmentTracker = ServiceLocator4.getInstance().get(FragmentTracker.class);
        String reportSource = ServiceLocator4.getInstance().get(CleanFeatureFlag.class).getSourceName(type);
        if (type == 6) {
            reportSource = "weixin";
        } else if (type == 9) {
            reportSource = "antivirus";
        }
        // 上报优化来源
        fragmentTracker.reportSource(reportSource);
    }

    /**
     * The activity is finished first, then an "animation" event is tracked. After that, cached ad
     * views are cleared, the "interstitial_result" ad is closed and both registered listeners are
     * removed.
     */
    @Override
    public void finish() {
        super.finish();
        reportManager.trackEvent("animation");
        if (cardAdapter != null) {
            cardAdapter.clearAdViewCache();
        }
        if (adManager != null) {
            adManager.closeAd("interstitial_result");
            adManager.unregisterListener(adListener);
        }
        if (reportManager != null) {
            reportManager.unregisterListener(scenePopListener);
        }
    }

    /**
     * This method only delegates to super.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * This method only delegates to super; the listener cleanup happens in finish.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
