/*
 * Rejects a user whose password fails Utils.isCheckLengthPassword by throwing
 * PasswordLengthException, an IllegalArgumentException; like the email rule's exception, it is an
 * inner class created through a rule instance.
 */
package co.welvivex.vaildate.RegisterRule;

import co.welvivex.model.User;
import co.welvivex.utils.Utils;

public class PasswordLengthRule implements RegisterRule{
    @Override
    public void validate(User user) {
        // The length check is Utils.isCheckLengthPassword, the one sign-in uses: 6 or more characters.
        if(!Utils.isCheckLengthPassword(user.getPassword())) {
            throw new PasswordLengthException("Password must be at least 6 characters");
        }
    }

    public class PasswordLengthException extends IllegalArgumentException {
        public PasswordLengthException(String message) {
            super(message);
        }
    }
}
