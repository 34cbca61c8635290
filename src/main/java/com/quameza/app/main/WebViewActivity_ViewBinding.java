/*
 * Binds a WebViewActivity's web view and toolbar from its layout by id, and unbind nulls both
 * fields again. A second unbind throws IllegalStateException because target is cleared before the
 * fields.
 */
package com.quameza.app.main;

import butterknife.internal.Utils;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from source or if the view found there has another class.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", MyToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.webTitle = null;
  }
}
