package com.quameza.app.bean.wechat;

/**
 * Title, size and selection shared by the WeChat result rows.
 */
public abstract class BaseWeChatItem implements IWeChatItem {
    public String title;
    public long size;
    public boolean select;

    @Override
    public boolean isSelect() {
        return select;
    }

    @Override
    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
