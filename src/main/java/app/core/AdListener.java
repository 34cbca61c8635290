package app.core;

/**
 * Lifecycle events for ad slots. Each call carries its slot, so one listener can serve several
 * slots.
 */
public interface AdListener {

    /**
     * 广告点击
     * @param slot 广告位
     */
    void onAdClicked(AdInfo slot,Object vd);

    /**
     * 广告关闭
     */
    void onAdClosed(AdInfo slot, Object vd);

    void onAdComplete(AdInfo slot, Object vd);

    void onAdFailed(AdInfo slot, int errorCode, Object vd);

    /**
     * 广告曝光
     * @param slot 广告位
     * @param ad 广告实体类
     */
    void onAdImpression(AdInfo slot, Object ad);

    /**
     * 广告加载成功
     * @param slot 广告位
     */
    void onAdLoaded(AdInfo slot, Object vd);


}
