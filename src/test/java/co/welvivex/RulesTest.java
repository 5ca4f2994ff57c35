/*
 * Calls two register rules directly on a User and checks that each throws its own exception type
 * until the field it checks is fixed.
 */
package co.welvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.welvivex.model.User;
import co.welvivex.vaildate.RegisterRule.EmailFormatRule;
import co.welvivex.vaildate.RegisterRule.FirstNameEmptyRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The validation rules the sign-up, profile, experience and education screens run before saving. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void registerRulesRefuseEmptyFirstNameAndBadEmail() {
        User user = new User();
        user.setEmail("ann@example.com");
        try {
            new FirstNameEmptyRule().validate(user);
            // Reached only if validate returns, turning a silent pass into a failure.
            throw new AssertionError("empty first name passed");
        } catch (FirstNameEmptyRule.FirstNameEmptyException e) {
            assertEquals("Please fill first name", e.getMessage());
        }
        user.setFirstName("Ann");
        // With a first name set, the same rule returns normally.
        new FirstNameEmptyRule().validate(user);

        // An e-mail with nothing after the @ fails the format rule; only the word email in its
        // message is checked.
        user.setEmail("ann@");
        try {
            new EmailFormatRule().validate(user);
            throw new AssertionError("bad email passed");
        } catch (EmailFormatRule.EmailFormatException e) {
            assertTrue(e.getMessage().contains("email"));
        }
    }
}
