/*
 * Contract for one user check, shared by the registration and edit-profile rule lists.
 */
package co.welvivex.vaildate.RegisterRule;

import co.welvivex.model.User;

public interface RegisterRule {
    void validate(User user);
}
