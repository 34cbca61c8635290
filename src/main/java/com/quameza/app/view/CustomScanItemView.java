/*
 * Renders one row of a scan list: an icon, a title, a package-name line and a
 * ScanItemProgressView. The instance Next methods animate the row's progress from its current
 * value to a target. When a run aimed at 100 or more ends, the static Next adds a small status
 * badge at the top right: a SafeTipView when isDoing is true, a RiskTipView otherwise. It animates
 * the badge and relays completion to TipViewAnimationListener.AnimationEnd. Only the
 * three-argument constructor inflates and binds the child views.
 */
package com.quameza.app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.quameza.app.HApplication;
import com.qianhuan.master.fastclean.R;

public class CustomScanItemView extends RelativeLayout {
    public ImageView itemIcon;
    public TextView titleView;
    public TextView mName;


    public ScanItemProgressView mScanItemProgressView;
    /**
     * Last animated value, which is also where the next Next run starts.
     */
    public int progress;


    public CustomScanItemView.TipViewAnimationListener mTipViewAnimationListener;
    public SafeTipView mSafeTipView;
    public RiskTipView mRiskTipView;


    public ValueAnimator mValueAnimator;

    public CustomScanItemView(Context context, String title, Drawable drawable) {
        super(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        LayoutInflater.from(context).inflate(R.layout.custom_scan_item, this, true);
        itemIcon = findViewById(R.id.item_icon);
        titleView = findViewById(R.id.title);
        mName = findViewById(R.id.package_view);
        mScanItemProgressView = findViewById(R.id.progress_view);
        titleView.setText(title);
        itemIcon.setBackgroundDrawable(drawable);
    }

    /**
     * Listeners are removed before cancelling, because cancel would otherwise run the old run's
     * end listener and could add a badge for a target that was replaced. For example, with
     * progress 40, Next(100, true, 600) animates 40 to 100 over 600 ms, then adds a SafeTipView.
     */
    public final void Next(int nexPro, boolean isDoing, long duration) {
        if (mValueAnimator != null) {
            mValueAnimator.removeAllListeners();
            mValueAnimator.cancel();
        }
        mValueAnimator = ValueAnimator.ofInt(progress, nexPro);
        mValueAnimator.setDuration(duration);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (int) animation.getAnimatedValue();
                mScanItemProgressView.setProgress(progress);
            }
        });
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (nexPro >= 100) {
                    Next(CustomScanItemView.this, isDoing);
                }
            }
        });
        mValueAnimator.start();
    }

    /**
     * Same as the three-argument form with a fixed 1000 ms duration.
     */
    public final void Next(int nexPro, boolean isDoing) {
        if (mValueAnimator != null) {
            mValueAnimator.removeAllListeners();
            mValueAnimator.cancel();
        }
        mValueAnimator = ValueAnimator.ofInt(progress, nexPro);
        mValueAnimator.setDuration(1000);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (int) animation.getAnimatedValue();
                mScanItemProgressView.setProgress(progress);
            }
        });
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (nexPro >= 100) {
                    Next(CustomScanItemView.this, isDoing);
                }
            }
        });
        mValueAnimator.start();
    }

    /**
     * This constructor and the next do not inflate the layout, so the view fields stay null and
     * the setters and Next dereference null.
     */
    public CustomScanItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScanItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Converts dp to pixels with the app's display density and rounds to the nearest pixel. For
     * example, 15 at density 1.5 gives 22.5, which rounds to 23.
     */
    public static int getSize(int size) {
        float d = HApplication.getApp().getResources().getDisplayMetrics().density;
        return Math.round(size * d);
    }


    /**
     * Fades the row content only; a badge added by Next keeps its own alpha.
     */
    public void setContentViewAlpha(float alpha) {
        itemIcon.setAlpha(alpha);
        titleView.setAlpha(alpha);
        mName.setAlpha(alpha);
        mScanItemProgressView.setAlpha(alpha);
    }

    public void setPackageTextView(String text) {
        mName.setText(text);
    }

    public void setProgressViewAlpha(float alpha) {
        mScanItemProgressView.setAlpha(alpha);
    }

    public void setTipViewAnimationListener(CustomScanItemView.TipViewAnimationListener listener) {
        mTipViewAnimationListener = listener;
    }

    /**
     * The badge is 15 dp square, aligned to the parent's right edge, inset by the row's
     * side-margin dimension and 5 dp from the top. Each call adds a new badge view, and the field
     * keeps only the latest one.
     */
    public static void Next(final CustomScanItemView customScanItemView, boolean isDoing) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(CustomScanItemView.getSize(15), CustomScanItemView.getSize(15));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = customScanItemView.getContext().getResources().getDimensionPixelSize(R.dimen.scan_item_view_margin_left_right);
        layoutParams.topMargin = CustomScanItemView.getSize(5);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        if (isDoing) {
            customScanItemView.mSafeTipView = new SafeTipView(customScanItemView.getContext());
            customScanItemView.addView(customScanItemView.mSafeTipView, layoutParams);
            final SafeTipView finalSafeTipView = customScanItemView.mSafeTipView;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (customScanItemView.mTipViewAnimationListener != null) {
                        customScanItemView.mTipViewAnimationListener.AnimationEnd();
                    }
                }
            };
            valueAnimator.setDuration(400);
            // For the safe badge, a 0-to-1 value is written into value3 over 400 ms and the badge
            // is redrawn each frame. The runnable that forwards to mTipViewAnimationListener is
            // handed to SafeTipView.SafeTipAnimListener.
            valueAnimator.addUpdateListener(animation -> {
                finalSafeTipView.value3 = (float) animation.getAnimatedValue();
                finalSafeTipView.invalidate();
            });
            valueAnimator.addListener(new SafeTipView.SafeTipAnimListener(finalSafeTipView, runnable));
            valueAnimator.start();
        } else {
            customScanItemView.mRiskTipView = new RiskTipView(customScanItemView.getContext());
            customScanItemView.addView(customScanItemView.mRiskTipView, layoutParams);
            final RiskTipView finalRiskView = customScanItemView.mRiskTipView;
            Runnable runnable = () -> {
                if (customScanItemView.mTipViewAnimationListener != null) {
                    customScanItemView.mTipViewAnimationListener.AnimationEnd();
                }
            };
            // The risk badge is scaled from 2.4 to 1.6 over 360 ms. The bezier control points
            // (0,0) and (0.2,1) make the shrink start fast and settle slowly. The forwarding
            // runnable goes to RiskTipView.RiskTipAnimListener.
            valueAnimator = ObjectAnimator.ofPropertyValuesHolder(finalRiskView,
                    PropertyValuesHolder.ofFloat("scaleX", 2.4f, 1.6f),
                    PropertyValuesHolder.ofFloat("scaleY", 2.4f, 1.6f));
            valueAnimator.setDuration(360);
            valueAnimator.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.2f, 1.0f));
            valueAnimator.addListener(new RiskTipView.RiskTipAnimListener(finalRiskView, runnable));
            valueAnimator.start();
        }
    }

    /**
     * Receives AnimationEnd from the runnable given to the badge's animation listener.
     */
    public interface TipViewAnimationListener {
        void AnimationEnd();
    }
}
