/*
 * Empty event type with no fields and a no-argument constructor.
 */
package co.welvivex.event;

public class UpdateUserPositionEvent {
    public UpdateUserPositionEvent() {
    }
}
