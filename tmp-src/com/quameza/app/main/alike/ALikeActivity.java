package com.quameza.app.main.alike;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** TEMP placeholder for branch i8's real screen, so that MoreFragment compiles; dropped on merge. */
public class ALikeActivity extends AppCompatActivity {
  public static void start(Context context) {
    context.startActivity(new Intent(context, ALikeActivity.class));
  }
}
