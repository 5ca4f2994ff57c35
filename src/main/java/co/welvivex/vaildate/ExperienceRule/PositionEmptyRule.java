/*
 * Rejects an Experience whose title is null or empty by throwing PositionEmptyException; the title
 * is what the user sees as the position name.
 */
package co.welvivex.vaildate.ExperienceRule;

import co.welvivex.model.Experience;

public class PositionEmptyRule implements ExperienceRule {
 @Override
  public void validate(Experience experience) {
        // There is no trim here, so a title made only of spaces passes this check.
        if(experience.getTitle()== null || experience.getTitle().isEmpty()){
            throw new PositionEmptyException("Please fill position name.");
        }
    }

    public class PositionEmptyException extends IllegalArgumentException {
        public PositionEmptyException(String message) {
            super(message);
        }
    }
}
