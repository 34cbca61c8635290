package app.core;

import androidx.appcompat.app.AppCompatActivity;

/** Base of ExitActivity: a plain AppCompat activity. */
public abstract class BaseEventActivity extends AppCompatActivity {
}
