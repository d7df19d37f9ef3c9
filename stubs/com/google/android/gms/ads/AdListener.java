// A plain stand-in for the AdMob SDK (an ad service is not rebuilt here).
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdClosed exists here; the SDK listener also has load callbacks.
     */
    public void onAdClosed() {
    }
}
