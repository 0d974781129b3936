/*
 * Stand-in for the ad library, which no registry serves: there is no ad network, so every
 * request for a banner ends in adsReceivedError, and the screens keep their house ad.
 */
package src.com.moonglabs.adslib;

import javax.microedition.midlet.MIDlet;

public class GetAds implements Runnable {
    /** The error reported when no ad could be had. */
    public static final int NO_AD = 0;

    private final AdsObserver observer;

    public GetAds(MIDlet midlet, String appId, int width, int height, AdsObserver observer,
            String category, String testMode) {
        this.observer = observer;
    }

    /** Asks for a banner on a thread of its own; the answer goes to the observer. */
    public void getAdsBannerInThread() {
        new Thread(this).start();
    }

    public void run() {
        observer.adsReceivedError(NO_AD);
    }
}
