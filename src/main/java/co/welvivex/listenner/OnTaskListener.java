/*
 * Holds one nested interface with a single no-argument done callback.
 */
package co.welvivex.listenner;

public class OnTaskListener {
    public interface OnTaskDone {
        void done();
    }
}
