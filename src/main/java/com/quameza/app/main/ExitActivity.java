/*
 * Sends an "exit"/"create" analytics event when created and swallows the back key, so back cannot
 * close this screen; all other keys go to the base class.
 */
package com.quameza.app.main;

import app.core.Analytics2;
import app.core.BaseEventActivity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

public class ExitActivity extends BaseEventActivity {
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Analytics2.sendEvent("exit", "create", null);

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // 禁用返回键
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
