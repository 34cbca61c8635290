/*
 * Group of WeChat clean results that owns its child beans and their selection. changeChildStatus
 * pushes one flag to every child. changeStatusFromChild recounts all children to decide the group
 * flag. clean goes through every child and deletes each of its files through FileUtils, the same
 * work as calling clean on each child. getChildCount, getChildAt and isExpandable all read the one
 * mChildBeanList, which starts empty.
 */
package com.quameza.app.bean.wechat;

import app.core.CollectionUtils;
import app.core.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WeChatResultGroupBean extends BaseWeChatItem implements IWeChatGroupItem {

    public List<WeChatResultChildBean> mChildBeanList = new ArrayList<>();
    public boolean isNull = false;

    @Override
    public List<WeChatResultChildBean> getChildBeanList() {
        return mChildBeanList;
    }

    @Override
    public void setChildBeanList(List<WeChatResultChildBean> childBeanList) {
        // Appends rather than replaces: two calls with two items each leave four children.
        mChildBeanList.addAll(childBeanList);
    }

    @Override
    public void addChildBeanList(WeChatResultChildBean childBean) {
        mChildBeanList.add(childBean);
    }

    @Override
    public void changeChildStatus(boolean isSelect) {
        if (!CollectionUtils.isNullOrEmpty(mChildBeanList)) {
            for (WeChatResultChildBean bean : mChildBeanList) {
                bean.setSelect(isSelect);
            }
        }
    }

    @Override
    public void changeStatusFromChild(WeChatResultChildBean child) {
        // Recounts the whole list and ignores the child argument; an empty list leaves the group
        // flag unchanged.
        if (!CollectionUtils.isNullOrEmpty(mChildBeanList)) {
            int selectChildNumber = 0;
            for (WeChatResultChildBean bean : mChildBeanList) {
                if (bean.isSelect()) {
                    selectChildNumber++;
                }
            }
            // Example: 3 of 3 selected sets the group true; 2 of 3 sets it false.
            if (selectChildNumber == mChildBeanList.size()) {
                setSelect(true);
            } else {
                setSelect(false);
            }
        }
    }

    @Override
    public void setIsNull(boolean isNull) {
        this.isNull = isNull;
    }

    @Override
    public boolean isNull() {
        return isNull;
    }

    @Override
    public int getChildCount() {
        if (mChildBeanList != null && mChildBeanList.size() > 0) {
            return mChildBeanList.size();
        } else {
            return 0;
        }
    }

    @Override
    public WeChatResultChildBean getChildAt(int position) {
        return mChildBeanList.get(position);
    }

    @Override
    public boolean isExpandable() {
        return getChildCount() > 0;
    }

    /**
     * Every child needs its file list set, because the inner loop reads getFiles directly.
     */
    @Override
    public void clean() {
        if (mChildBeanList != null && mChildBeanList.size() > 0) {
            for (WeChatResultChildBean childBean : mChildBeanList) {
                for (File file : childBean.getFiles()) {
                    FileUtils.deleteFile(file.getPath());
                }
            }
        }
    }
}
