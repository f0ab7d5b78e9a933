// Stand-in for the Mobile Ads SDK, which is not served here: only the members AdsMob calls. No ads, no network.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
