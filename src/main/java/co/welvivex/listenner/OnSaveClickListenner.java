/*
 * Callback for a save click, with one no-argument method.
 */
package co.welvivex.listenner;

public interface OnSaveClickListenner {
    void onSaveClickListenner();
}
