package com.quameza.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One digit slot of the number lock.
 */
public class NumberResultView extends AppCompatTextView {

    public NumberResultView(Context context) {
        super(context);
    }

    public NumberResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearText() {
        setText("");
    }
}
