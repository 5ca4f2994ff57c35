/*
 * An empty class whose instances hold no data beyond their type.
 */
package co.welvivex.event;

public class UpdatePercentEvent {
    public UpdatePercentEvent() {
    }
}
