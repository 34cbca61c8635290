// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator, served
// by no registry): supplies the navigator's titles and indicator.
package app.core;

import android.content.Context;

public abstract class NavigatorAdapter {
    public abstract int getCount();

    public abstract TitleView getTitleView(Context context, int index);

    public abstract IndicatorView getIndicator(Context context);
}
