package app.core;

import android.os.Bundle;

/**
 * A self-rendered ad with the adapter that draws it (see createAdView), its ad type, its callback
 * and render extras such as "refreshInterval".
 */
public class AdData {
    public AdEventListener loader;
    public String adType;
    public Object ad;
    public AdCallback callback;
    public Bundle extras = new Bundle();

    public AdData(AdEventListener loader, String adType) {
        this.loader = loader;
        this.adType = adType;
    }

    public AdEventListener getLoader() {
        return loader;
    }

    public String getAdType() {
        return adType;
    }

    public Object getAd() {
        return ad;
    }

    public void setAdObject(Object ad) {
        this.ad = ad;
    }

    public AdCallback getCallback() {
        return callback;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public Bundle getConfig() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
