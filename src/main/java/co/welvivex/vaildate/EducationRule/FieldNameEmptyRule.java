/*
 * Rejects an Education whose field of study is null or empty by throwing FieldNameEmptyException,
 * which carries a message meant for the user.
 */
package co.welvivex.vaildate.EducationRule;

import co.welvivex.model.Education;

public class FieldNameEmptyRule implements EducationRule{
    @Override
    public void validate(Education education){
        // There is no trim here, so a field of study made only of spaces passes.
        if(education.getFieldOfStudy() == null || education.getFieldOfStudy().isEmpty()){
            throw new FieldNameEmptyException("Please fill field of study");
        }

    }

    public class FieldNameEmptyException extends IllegalArgumentException {
        public FieldNameEmptyException(String message) {
            super(message);
        }
    }
}
