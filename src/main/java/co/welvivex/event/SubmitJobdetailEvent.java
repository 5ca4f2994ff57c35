package co.welvivex.event;

/**
 * Carries no data; subscribers react only to its type.
 */
public class SubmitJobdetailEvent {
    //just indicate that this event is called
    public SubmitJobdetailEvent() {
    }
}
