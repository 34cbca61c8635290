package com.quameza.app.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unit text shown beside the size headline, aligned to the top of the number.
 */
public class AlignTopTextView extends AppCompatTextView {

    public AlignTopTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps this text at the top of its line, level with the top of the view with the given id. */
    public void setAlignTextTop(int anchorId) {
        setGravity(Gravity.TOP);
    }
}
