/*
 * Contract for one experience check, run once per Experience object.
 */
package co.welvivex.vaildate.ExperienceRule;

import co.welvivex.model.Experience;

public interface ExperienceRule {
	void validate(Experience experience);

}
