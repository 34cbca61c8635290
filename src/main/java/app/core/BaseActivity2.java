package app.core;

/** Same base as BaseActivity (result screens use its getLayoutResId/initViews hooks). */
public abstract class BaseActivity2 extends BaseActivity {
}
