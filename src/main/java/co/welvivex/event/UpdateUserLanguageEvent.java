/*
 * Holds nothing; receivers can tell it apart only by its class.
 */
package co.welvivex.event;

public class UpdateUserLanguageEvent {
    public UpdateUserLanguageEvent() {
    }
}
