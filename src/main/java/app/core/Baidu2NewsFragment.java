package app.core;

import cm.scene2.ui.simple.BaiduNewsChildFragment;

/**
 * News page of the "baidu2" style; same as the Baidu one.
 */
public class Baidu2NewsFragment extends BaiduNewsChildFragment {
}
