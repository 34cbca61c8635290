package com.quameza.app.main;

import app.core.BaseActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

/**
 * Shows a web page (the bundled privacy and user terms, or a cloud link) under a titled toolbar.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.web_view)
    public WebView mWebView;
    @BindView(R.id.web_title)
    public MyToolbar webTitle;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        webTitle.setTitle(getIntent().getStringExtra("title"));
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
