// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, served by no
// registry): the mark under the selected tab.
package app.core;

public interface IndicatorView {
    void onPageSelected(int position, int totalCount);
}
