/*
 * Stand-in for the ad library, which no registry serves: only the members the screens call.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AdsObserver {
    /** Element 0 is the banner Image (may be null), element 1 its link. */
    void adsReceived(Vector vector);

    void adsReceivedError(int error);
}
