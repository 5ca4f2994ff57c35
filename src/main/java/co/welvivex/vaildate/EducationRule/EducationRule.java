/*
 * Contract for one education check, run once per Education object.
 */
package co.welvivex.vaildate.EducationRule;

import co.welvivex.model.Education;

public interface EducationRule {
    void validate(Education education);

}
