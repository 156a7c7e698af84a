package com.zh.pocket.api.bean;

/**
 * Body of the "ad/info" request. source is the one last served, -1 before any reply.
 */
public class AdInfoRequestBean {

    /**
     * Gson writes the field names as the JSON keys, so renaming a field changes the request body.
     */
    private String adsense_id;

    private int source;

    public void setAdsense_id(String adsense_id) {
        this.adsense_id = adsense_id;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
