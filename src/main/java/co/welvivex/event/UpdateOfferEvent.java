/*
 * Carries no state, so each instance is interchangeable with any other.
 */
package co.welvivex.event;

public class UpdateOfferEvent {
    public UpdateOfferEvent() {
    }
}
