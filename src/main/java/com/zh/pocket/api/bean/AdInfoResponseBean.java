/*
 * Holds the "ad/info" reply. The load callbacks use its source to choose the provider delegate and
 * to save it for the next request.
 */
package com.zh.pocket.api.bean;

public class AdInfoResponseBean {

    private String request_token;

    /**
     * If the reply never sets it, the Java default of 0 is what the callbacks pass on.
     */
    private int source;

    public String getRequest_token() {
        return request_token;
    }

    public int getSource() {
        return source;
    }

    public void setRequest_token(String request_token) {
        this.request_token = request_token;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "AdInfoResponseBean{" +
                "request_token='" + request_token + '\'' +
                ", source=" + source +
                '}';
    }
}
