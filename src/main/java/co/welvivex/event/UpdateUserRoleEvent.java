/*
 * Marker class without state; its type is the whole message.
 */
package co.welvivex.event;

public class UpdateUserRoleEvent {
    public UpdateUserRoleEvent() {
    }
}
