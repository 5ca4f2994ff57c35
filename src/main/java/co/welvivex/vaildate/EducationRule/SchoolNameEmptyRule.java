/*
 * Rejects an Education whose school name is null, empty or only whitespace by throwing
 * SchoolNameEmptyException with a message meant for the user.
 */
package co.welvivex.vaildate.EducationRule;

import co.welvivex.model.Education;

public class SchoolNameEmptyRule implements EducationRule{
    @Override
    public void validate(Education education){
        // Null is tested first, so trim() never runs on a null name.
        if(education.getSchoolName() == null || education.getSchoolName().trim().isEmpty()){
            throw new SchoolNameEmptyException("Please fill school or university name");
        }

    }

    public class SchoolNameEmptyException extends IllegalArgumentException {
        public SchoolNameEmptyException(String message) {
            super(message);
        }
    }
}
