package adsource;

import adconfig.AdConfig;

/** One entry of an ad request list: the ad type, its order tag (h, m, r, n or the order name) and its unit config. */
public class AdSource {
    public final String type;
    public final String tag;
    public final AdConfig config;

    public AdSource(String type, String tag, AdConfig config) {
        this.type = type;
        this.tag = tag;
        this.config = config;
    }
}
