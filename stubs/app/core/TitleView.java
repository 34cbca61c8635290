// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, served by no
// registry): a tab title told when its page is selected or left.
package app.core;

public interface TitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
