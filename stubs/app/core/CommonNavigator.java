// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator, served by no
// registry): a row of the adapter's titles over its indicator line; the selected title is marked.
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends LinearLayout {
    public NavigatorAdapter adapter;
    public final List<TitleView> titles = new ArrayList<>();
    public IndicatorView indicator;
    public int selected;

    public CommonNavigator(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Titles share the width equally in any mode. */
    public void setAdjustMode(boolean adjustMode) {
    }

    public void setScrollPivotX(float pivotX) {
    }

    public void setAdapter(NavigatorAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        titles.clear();
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            TitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            row.addView((View) title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        indicator = adapter.getIndicator(getContext());
        addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density)));
        onPageSelected(selected);
    }

    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titles.size(); i++) {
            if (i == position) {
                titles.get(i).onSelected(i, titles.size());
            } else {
                titles.get(i).onDeselected(i, titles.size());
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position, titles.size());
        }
    }
}
