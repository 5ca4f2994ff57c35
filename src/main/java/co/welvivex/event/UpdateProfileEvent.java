/*
 * No fields or logic; the type alone identifies this event.
 */
package co.welvivex.event;

public class UpdateProfileEvent {
    public UpdateProfileEvent() {
    }
}
