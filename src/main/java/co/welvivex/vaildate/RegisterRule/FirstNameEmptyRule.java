/*
 * Rejects a User whose first name is null or empty by throwing FirstNameEmptyException with a
 * message meant for the user.
 */
package co.welvivex.vaildate.RegisterRule;

import co.welvivex.model.User;

public class FirstNameEmptyRule implements RegisterRule{
    @Override
    public void validate(User user) {
        // There is no trim, so a first name made only of spaces passes.
        if(user.getFirstName() == null || user.getFirstName().isEmpty()) {
            throw new FirstNameEmptyException("Please fill first name");
        }
    }
    public class FirstNameEmptyException extends IllegalArgumentException {
        public FirstNameEmptyException(String message) {
            super(message);
        }
    }


}
