/*
 * Rejects a user whose email is null or empty by throwing EmailEmptyException, which register code
 * catching IllegalArgumentException also receives.
 */
package co.welvivex.vaildate.RegisterRule;

import co.welvivex.model.User;

public class EmailEmptyRule implements RegisterRule{
    @Override
    public void validate(User user) {
        if(user.getEmail() == null || user.getEmail().isEmpty()) {
            throw new EmailEmptyException("Please fill email");
        }
    }
    public class EmailEmptyException extends IllegalArgumentException {
        public EmailEmptyException(String message) {
            super(message);
        }
    }


}
