// Stand-in for Google Mobile Ads (a service, not rebuilt here): it serves no ad and calls no listener,
// since the app's listener loads again on every failure.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }
}
