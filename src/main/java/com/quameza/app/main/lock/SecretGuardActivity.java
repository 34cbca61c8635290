/*
 * Lets the user either set a security question and answer or, in mode 101, check them for the
 * package named in the launching intent. init binds the views and listeners, reads the mode and
 * package, loads the saved question from Prefs and disables the lock through LockStatusService
 * while the screen is open; a back press re-enables it. The question is picked from a popup list
 * that is built on the first tap and dims the window while shown. The save button either compares
 * the typed answer and shown question with the stored pair and reports success to LockController,
 * or stores the pair and finishes.
 */
package com.quameza.app.main.lock;

import app.core.BaseActivity;
import app.core.KeyboardUtils;
import app.core.LaunchTracker;
import app.core.LockController;
import app.core.LockStatusService;
import app.core.Prefs;
import app.core.ScreenUtils2;
import app.core.SecretGuardTracker;
import app.core.SecretQuestionAdapter;
import app.core.ServiceLocator4;
import app.core.StateLocator;
import app.core.StringUtils;
import app.core.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.view.MyToolbar;
import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SecretGuardActivity extends BaseActivity {

    /**
     * Taken from the save_or_open extra: 101 verifies the answer, and any other value (102 when
     * the extra is absent) saves a new question and answer.
     */
    public int mode;
    public String packageName;

    /**
     * Kept after init so onBackPressed can re-enable the lock that init disabled.
     */
    public LockStatusService stateHelper;

    /**
     * Passes an empty package name, which is only used when a verification in mode 101 succeeds.
     */
    public static void start(Context context, int openType) {
        startWithMode(context, openType, "");
    }

    public static void startWithMode(Context context, int openType, String packageName) {
        Intent intent = new Intent(context, SecretGuardActivity.class);
        intent.putExtra("save_or_open", openType); // 101开启 102保存
        intent.putExtra("package_name", packageName);
        // Starting an activity from a non-Activity context, such as a service or the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        LaunchTracker.onLaunch(context, intent);
    }

    public MyToolbar toolbar;
    public TextView titleView;
    public TextView requestText;
    public View textLine;
    public ImageView arrowView;
    public EditText answerInput;
    public TextView saveButton;

    public PopupWindow popupWindow;
    /**
     * Copy of the question saved under the key request, read once in init; verification compares
     * the shown question against this copy, not against Prefs again.
     */
    public String savedQuestion;

    /**
     * Builds the question picker: a full-width popup 360 dp tall listing the secret_pop_list
     * strings. Picking an item copies its text into requestText and closes the popup, and every
     * dismissal goes through the listener that restores full window brightness.
     */
    public final void createPopup() {
        String[] secretPopList = getResources().getStringArray(R.array.secret_pop_list);
        ArrayList<String> stringList = new ArrayList<>(Arrays.asList(secretPopList));
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_pop_window_secret, null, false);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(this, 360.0F));
        popupWindow.setBackgroundDrawable(null);
        SecretQuestionAdapter itemAdapter = new SecretQuestionAdapter();
        itemAdapter.setData(stringList);
        itemAdapter.setOnItemClickListener(text -> {
            if (requestText != null) {
                requestText.setText(text);
            }
            hidePopup();
        });
        RecyclerView recyclerView = popView.findViewById(R.id.rv_pop_window);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(itemAdapter);
        popupWindow.setOnDismissListener(() -> {
            // 弹窗消失，页面恢复亮度
            setWindowDim(false);
        });
    }

    public final void bindListeners() {
        // 显示弹窗
        requestText.setOnClickListener(v -> {
            // The popup is created on the first tap and reused after that, and each tap toggles it
            // between shown and hidden.
            if (popupWindow == null) {
                createPopup();
            }
            if (popupWindow.isShowing()) {
                hidePopup();
            } else {
                showPopup();
            }
        });
        answerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The background only signals whether any text is typed; the click handler still
                // does its own trimmed empty check before saving.
                if (saveButton != null) {
                    saveButton.setBackgroundResource(charSequence.length() > 0 ? R.drawable.bg_rate_us_button : R.drawable.bg_btn_ccc);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        saveButton.setOnClickListener(v -> {
            if (requestText != null) {
                // Both values are trimmed, so an answer made only of spaces counts as empty and
                // the click does nothing.
                String question = requestText.getText().toString().trim();
                String answer = answerInput.getText().toString().trim();
                if (StringUtils.isEmpty(answer)) {
                    return;
                }
                // Passing needs a non-empty stored answer and question and exact, case-sensitive
                // matches of both; for example, a stored answer cat and a typed Cat fails and
                // shows a toast.
                if (mode == 101) {  // 问题验证
                    String savedAnswer = Prefs.getString("answer", "");
                    if (!StringUtils.isEmpty(savedAnswer) && savedAnswer.equals(answer) &&
                            !StringUtils.isEmpty(savedQuestion) && savedQuestion.equals(question)) {
                        // 答案正确 密保问题验证
                        ServiceLocator4.getInstance().get(LockController.class).onSecretVerified(packageName);
                        finish();
                        // The keyboard is hidden after finish is requested; onStop hides it as
                        // well.
                        KeyboardUtils.hideKeyboard(answerInput);
                    } else {
                        ToastUtils.show(this, "密保问题验证失败");
                    }
                } else {  // 设置问题
                    // Overwrites any earlier pair without checks; the question stored is whatever
                    // requestText shows, trimmed, even if nothing was picked from the list.
                    Prefs.putString("request", question);
                    Prefs.putString("answer", answer);
                    ToastUtils.show(this, "密保问题设置成功");
                    SecretGuardTracker.track("success");
                    finish();
                }
            }
        });
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        titleView = findViewById(R.id.tv_title);
        requestText = findViewById(R.id.tv_request_text);
        textLine = findViewById(R.id.text_line);
        arrowView = findViewById(R.id.iv_arrow);
        answerInput = findViewById(R.id.et_answer);
        saveButton = findViewById(R.id.bt_save);

        // Only the hint is shrunk, to 12 dp, by spanning the whole tip text; typed text keeps the
        // EditText's own size.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.input_answer_tips));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerInput.setHint(new SpannedString(spannableString));
    }

    /**
     * Undims the window before dismissing and turns the arrow back down; the popup step is skipped
     * if the popup was never created.
     */
    public final void hidePopup() {
        if (popupWindow != null) {
            setWindowDim(false);
            popupWindow.dismiss();
        }
        if (arrowView != null) {
            arrowView.setBackgroundResource(R.drawable.icon_black_down);
        }
    }

    /**
     * Sets the whole activity window to half opacity (alpha 0.5) while the popup is up and back to
     * 1 otherwise, so each dim must be paired with an undim on dismissal.
     */
    public final void setWindowDim(boolean isShow) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = isShow ? 0.5f : 1f;
        window.setAttributes(lp);
    }

    public final void showPopup() {
        if (popupWindow != null || arrowView != null || textLine != null || answerInput != null) {
            setWindowDim(true);
            // The popup is anchored below textLine only after a 200 ms delay, while the dim, the
            // arrow change and the keyboard hide happen at once.
            textLine.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.showAsDropDown(textLine);
                }
            }, 200);
            arrowView.setBackgroundResource(R.drawable.icon_black_up);
            KeyboardUtils.hideKeyboard(answerInput);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_secret_guard;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Undoes the setLockEnabled(false) from init when the user leaves with a back press.
        if (stateHelper != null) {
            stateHelper.setLockEnabled(true);
        }
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (answerInput != null) {
            KeyboardUtils.hideKeyboard(answerInput);
        }
    }

    @Override
    public void init() {
        // Views must be bound before listeners, because bindListeners dereferences requestText,
        // answerInput and saveButton directly.
        bindViews();
        bindListeners();

        // 从intent中获取打开模式
        mode = getIntent().getIntExtra("save_or_open", 102);   //101开启 102保存
        packageName = getIntent().getStringExtra("package_name");
        String savedRequest = Prefs.getString("request", "");
        savedQuestion = savedRequest;
        // The lock stays disabled while this screen is open; within this class only onBackPressed
        // turns it back on.
        stateHelper = StateLocator.getInstance().get(LockStatusService.class);
        stateHelper.setLockEnabled(false);
        if (!StringUtils.isEmpty(savedRequest)) {
            requestText.setText(savedRequest);
        }
        // In mode 101 only the button label changes; the same click handler branches on mode.
        if (mode == 101) {
            saveButton.setText(getString(R.string.check_secret_problem_btn_text));
        }
        SecretGuardTracker.track("show");
    }
}
