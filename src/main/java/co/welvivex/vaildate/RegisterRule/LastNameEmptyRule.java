/*
 * Rejects a User whose last name is null or empty by throwing LastNameEmptyException with a
 * message meant for the user.
 */
package co.welvivex.vaildate.RegisterRule;

import co.welvivex.model.User;

public class LastNameEmptyRule implements RegisterRule{
    @Override
    public void validate(User user) {
        // There is no trim, so a last name made only of spaces passes.
        if(user.getLastName() == null || user.getLastName().isEmpty()) {
            throw new LastNameEmptyException("Please fill last name");
        }
    }
    public class LastNameEmptyException extends IllegalArgumentException {
        public LastNameEmptyException(String message) {
            super(message);
        }
    }


}
