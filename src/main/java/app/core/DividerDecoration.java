package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height and colour between list items, inset by padding on both ends.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int height;
    public final int padding;
    public final Paint paint = new Paint();

    public DividerDecoration(Context context, int orientation, int height, int color, int padding) {
        this.orientation = orientation;
        this.height = height;
        this.padding = padding;
        paint.setColor(color | 0xFF000000);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, height);
        else outRect.set(0, 0, height, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(child.getLeft() + padding, child.getBottom(), child.getRight() - padding, child.getBottom() + height, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop() + padding, child.getRight() + height, child.getBottom() - padding, paint);
            }
        }
    }
}
