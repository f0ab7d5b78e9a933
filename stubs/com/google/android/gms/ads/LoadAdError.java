// Stand-in for the Mobile Ads SDK, which is not served here: only the members AdsMob calls. No ads, no network.
package com.google.android.gms.ads;

public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
