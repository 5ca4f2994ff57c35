/*
 * Callback for a skip click, with one no-argument method.
 */
package co.welvivex.listenner;

public interface OnSkipClickListenner {
    void onSkipClickListenner();
}
