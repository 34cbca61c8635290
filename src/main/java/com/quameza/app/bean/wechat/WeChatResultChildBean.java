/*
 * One child row of a WeChat clean result, holding a subtitle and the files it covers. clean
 * deletes each file by path through FileUtils. mFiles starts null, so setFiles must be called
 * before clean.
 */
package com.quameza.app.bean.wechat;

import app.core.FileUtils;

import java.io.File;
import java.util.List;

public class WeChatResultChildBean extends BaseWeChatItem {
    public String subTitle;
    public List<File> mFiles;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<File> getFiles() {
        return mFiles;
    }

    public void setFiles(List<File> files) {
        mFiles = files;
    }

    @Override
    public void clean() {
        for (File file : mFiles) {
            FileUtils.deleteFile(file.getPath());
        }
    }
}
