package app.core;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

/** Base of the screens: sets the layout, binds the views, then runs the init hooks. */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initViews();
        init();
        initData();
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void init() {
    }

    public void initData() {
    }

    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void applyStatusBarColor(int colorRes) {
        setStatusBarColor(colorRes);
    }

    public String getFrom() {
        return getIntent().getStringExtra("from");
    }

    public String getSourceTag() {
        return getFrom();
    }
}
