/*
 * Rejects a User with a null or empty location by throwing LocationEmptyException; its message
 * tells the user to pick a value from the dropdown.
 */
package co.welvivex.vaildate.RegisterRule;

import co.welvivex.model.User;

public class LocationEmptyRule implements RegisterRule{
    @Override
    public void validate(User user) {
        // Only null or "" fails here; whitespace is not trimmed.
        if(user.getLocation() == null || user.getLocation().isEmpty()) {
            throw new LocationEmptyException("Please select location in dropdown");
        }
    }
    public class LocationEmptyException extends IllegalArgumentException {
        public LocationEmptyException(String message) {
            super(message);
        }
    }


}
