/*
 * Told how a full-screen or native ad request ended: onFinish once the ad was shown and closed,
 * onSkip when no ad was shown.
 */
package callbacks;

public interface AdDismissListener {
    void onFinish();

    void onSkip();
}
