/*
 * Contract for a WeChat cleaning result group that an expandable adapter can show. It owns a list
 * of WeChatResultChildBean children, selects or clears them together, updates its own state from a
 * child, and carries an isNull flag.
 */
package com.quameza.app.bean.wechat;

import app.core.BaseExpandableAdapter;

import java.util.List;

public interface IWeChatGroupItem extends IWeChatItem, BaseExpandableAdapter.ExpandableGroup {

    List<WeChatResultChildBean> getChildBeanList();

    void setChildBeanList(List<WeChatResultChildBean> childBeanList);

    void addChildBeanList(WeChatResultChildBean childBean);

    void changeChildStatus(boolean isSelect);

    void changeStatusFromChild(WeChatResultChildBean child);

    void setIsNull(boolean isNull);

    boolean isNull();

    @Override
    Object getChildAt(int position);

    @Override
    int getChildCount();

    @Override
    boolean isExpandable();
}
