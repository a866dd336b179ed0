// Stand-in for the Google Mobile Ads SDK (no registry here serves it): no ads are fetched.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message == null ? "" : message;
    }

    public String getMessage() {
        return message;
    }
}
