// Stand-in for the Google Mobile Ads SDK (no registry here serves it): no ads are fetched.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
