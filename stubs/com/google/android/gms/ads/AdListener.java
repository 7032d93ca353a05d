// Stand-in for Google Mobile Ads (a service, not rebuilt here): the listener the app's interstitial reports to.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
