/*
 * Request bean carrying an image string and a tilt flag; enableTilt is a primitive boolean, so it
 * reads false when never set.
 */
package com.calvafen.cloudcabinet.http.request;

public class UpDataImageReq {

    private boolean enableTilt;
    private String image;

    public boolean isEnableTilt() {
        return enableTilt;
    }

    public void setEnableTilt(boolean enableTilt) {
        this.enableTilt = enableTilt;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
