package cm.scene2.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "slide to unlock" hint of the lock screens.
 */
public class SlideTextView extends AppCompatTextView {
    public SlideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
