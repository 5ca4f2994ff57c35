/*
 * Has no fields, so only its type carries meaning to receivers.
 */
package co.welvivex.event;

public class UpdateEducationHistoryEvent {
    public UpdateEducationHistoryEvent() {
    }
}
