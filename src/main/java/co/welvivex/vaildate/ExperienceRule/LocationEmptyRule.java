/*
 * Rejects an Experience whose office location is null, empty or only whitespace by throwing
 * LocationEmptyException; the register rule of the same name is a separate class.
 */
package co.welvivex.vaildate.ExperienceRule;

import co.welvivex.model.Experience;

public class LocationEmptyRule implements ExperienceRule{
    @Override
    public void validate(Experience experience){
        // The value is trimmed before the empty test, so "   " counts as missing.
        if(experience.getLocation() == null || experience.getLocation().trim().isEmpty()){
            throw new LocationEmptyException("Please fill location of your office");
        }

    }

    public class LocationEmptyException extends IllegalArgumentException {
        public LocationEmptyException(String message) {
            super(message);
        }
    }
}
