/*
 * Rejects an Experience whose company name is null, empty or only whitespace by throwing
 * CompanyNameEmptyException with a message meant for the user.
 */
package co.welvivex.vaildate.ExperienceRule;

import co.welvivex.model.Experience;

public class CompanyNameEmptyRule implements ExperienceRule {
    @Override
    public void validate(Experience experience) {
        // The null test short-circuits before trim(), so a missing name cannot cause a
        // NullPointerException.
        if(experience.getCompanyName() == null || experience.getCompanyName().trim().isEmpty()){
            throw new CompanyNameEmptyException("Please fill company name");
        }
    }

    public class CompanyNameEmptyException extends IllegalArgumentException {
        public CompanyNameEmptyException(String message) {
            super(message);
        }
    }
}
