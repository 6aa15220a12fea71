// Stand-in for the mobile ads SDK's interstitial, which no registry here serves; HomeScreen only
// declares a field of it.
package com.google.android.gms.ads;

public class InterstitialAd {
}
