/*
 * Fieldless event object, so every instance is equivalent to another.
 */
package co.welvivex.event;

public class UpdateSkillEvent {
    public UpdateSkillEvent() {
    }
}
