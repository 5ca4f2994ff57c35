/*
 * Rejects a User whose phone is null or empty by throwing PhoneNumberEmptyException; the phone's
 * format is not checked.
 */
package co.welvivex.vaildate.RegisterRule;

import co.welvivex.model.User;

public class PhoneNumberEmptyRule implements RegisterRule{
    @Override
    public void validate(User user) {
        // There is no trim, so a phone made only of spaces passes.
        if(user.getPhone() == null || user.getPhone().isEmpty()) {
            throw new PhoneNumberEmptyException("Please fill phone number");
        }
    }
    public class PhoneNumberEmptyException extends IllegalArgumentException {
        public PhoneNumberEmptyException(String message) {
            super(message);
        }
    }


}
