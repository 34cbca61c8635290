package com.quameza.app.bean;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.qianhuan.master.fastclean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One recommendation card of the result page: a feature type (0 clean, 1 boost, 2 cool,
 * 3 battery, 4 deep clean, 5 deep boost, 6 WeChat, 7 video) or the ad slot.
 */
public class CardItem {
    public static final String[] TITLES = {"垃圾清理", "手机加速", "手机降温", "超强省电", "深度清理", "深度加速", "微信专清", "视频清理"};
    public static final String[] CONTENTS = {"清理垃圾，释放存储空间", "释放内存，手机运行更流畅", "降低手机温度，保护电池",
            "关闭耗电应用，延长续航", "清理隐藏的大文件", "深度释放后台内存", "清理微信缓存文件", "清理短视频缓存"};
    public static final String[] EXECUTE = {"立即清理", "立即加速", "立即降温", "立即省电", "立即清理", "立即加速", "立即清理", "立即清理"};
    public static final int[] ICONS = {R.drawable.icon_qingli_pop, R.drawable.icon_jiasu_pop, R.drawable.icon_jiangwen_pop,
            R.drawable.icon_shengdian_pop, R.drawable.icon_shendu_pop, R.drawable.ic_deep_boost, R.drawable.icon_weixin_pop,
            R.drawable.icon_shipinjieshu};

    public int type;
    public boolean ad;
    public int textColor;

    public static List<CardItem> getCardItemByTypes(List<Integer> types, Context context) {
        List<CardItem> items = new ArrayList<>();
        for (int type : types) {
            if (type >= 0 && type < TITLES.length) {
                CardItem item = new CardItem();
                item.type = type;
                item.textColor = ContextCompat.getColor(context, R.color.blueMain);
                items.add(item);
            }
        }
        return items;
    }

    public int getType() {
        return type;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public String getTitle() {
        return TITLES[type];
    }

    public String getContent() {
        return CONTENTS[type];
    }

    public String getExcuteString() {
        return EXECUTE[type];
    }

    public int getIconRes() {
        return ICONS[type];
    }

    public int getBgRes() {
        return R.drawable.bg_card_icon;
    }

    public int getTextColor() {
        return textColor;
    }
}
