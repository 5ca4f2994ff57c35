/*
 * Fieldless marker object; a receiver can only react to its type.
 */
package co.welvivex.event;

public class UpdateJobHistoryEvent {
    public UpdateJobHistoryEvent() {
    }
}
