// Stand-in for the ad SDK's ResponseInfo of a loaded ad; a() gives its response id.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String a() {
        return responseId;
    }
}
