package com.quameza.app.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qianhuan.master.fastclean.R;

/** Title bar of the tool screens: close button (finishes the screen unless a listener is set), title, right action. */
public class MyToolbar extends RelativeLayout {
    public ImageView ivClose;
    public TextView tvTitle;
    public TextView tvRight;
    public TextView tvCenterTitle;
    private OnClickListener closeListener;

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_my_toolbar, this);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        if (closeListener != null) {
            closeListener.onClick(ivClose);
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setOnClickCloseListener(OnClickListener listener) {
        closeListener = listener;
    }

    public void setOnRightClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setRightText(CharSequence text) {
        tvRight.setText(text);
    }
}
