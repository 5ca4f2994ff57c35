/*
 * Rejects a User whose email Utils.isValidEmail does not accept by throwing EmailFormatException,
 * a kind of IllegalArgumentException.
 */
package co.welvivex.vaildate.RegisterRule;

import co.welvivex.model.User;
import co.welvivex.utils.Utils;

public class EmailFormatRule implements RegisterRule{
    @Override
    public void validate(User user) {
        // In RuleFactory's registration list, EmailEmptyRule comes just before this rule.
        if(!Utils.isValidEmail(user.getEmail())) {
            throw new EmailFormatException("Please fill correct email format");
        }
    }

    public class EmailFormatException extends IllegalArgumentException {
        public EmailFormatException(String message) {
            super(message);
        }
    }
}
