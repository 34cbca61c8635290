package com.quameza.app.bean.wechat;

/**
 * A selectable, cleanable row of the WeChat clean result.
 */
public interface IWeChatItem {
    boolean isSelect();

    void setSelect(boolean select);

    String getTitle();

    long getSize();

    void clean();
}
