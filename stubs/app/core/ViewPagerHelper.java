// Stand-in for MagicIndicator's ViewPagerHelper (net.lucode.hackware.magicindicator, served by no
// registry): keeps the indicator's selected tab on the pager's current page.
package app.core;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerHelper {
    public static void bind(MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
