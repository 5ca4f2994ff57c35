/*
 * Callback for an apply click, with one no-argument method.
 */
package co.welvivex.listenner;

public interface OnApplyClickListenner {
    void onApplyClickListenner();
}
