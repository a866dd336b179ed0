// Stand-in for the Google Mobile Ads SDK (no registry here serves it): no ads are fetched.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
