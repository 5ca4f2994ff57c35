/*
 * Callback for a try-again click, with one no-argument method.
 */
package co.welvivex.listenner;

public interface OnTryAgainClickListenner {
    void onTryAgainClickListenner();
}
