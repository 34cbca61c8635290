package app.core;

/**
 * Titles of the news channels.
 */
public class ChannelNames {

    public static String getTitle(int channelId) {
        switch (channelId) {
            case 1022: return "推荐";
            case 1001: return "娱乐";
            case 1043: return "热点";
            case 1035: return "生活";
            case 1008: return "科技";
            case 1012: return "时尚";
            case 1062: return "搞笑";
            case 1080: return "本地";
            default: return "资讯";
        }
    }
}
