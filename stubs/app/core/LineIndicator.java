// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator, served by
// no registry): a line under the selected tab's share of the width.
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class LineIndicator extends View implements IndicatorView {
    public final Paint paint = new Paint();
    public int position;
    public int count;

    public LineIndicator(Context context) {
        super(context);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void onPageSelected(int position, int totalCount) {
        this.position = position;
        this.count = totalCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count > 0) {
            float width = getWidth() / (float) count;
            canvas.drawRect(position * width, 0, (position + 1) * width, getHeight(), paint);
        }
    }
}
