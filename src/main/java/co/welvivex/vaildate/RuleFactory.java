/*
 * Builds the rule lists for four forms: registration, edit profile, work experience and education.
 * Each call returns a new mutable ArrayList of new rule objects, so a caller may change its list
 * without affecting later calls. Every rule shown throws an IllegalArgumentException subclass on
 * failure. If the rules run in list order and stop at the first exception, the order of the add
 * calls decides which message the user sees first.
 */
package co.welvivex.vaildate;

import co.welvivex.vaildate.EducationRule.EducationRule;
import co.welvivex.vaildate.EducationRule.FieldNameEmptyRule;
import co.welvivex.vaildate.EducationRule.SchoolNameEmptyRule;
import co.welvivex.vaildate.ExperienceRule.CompanyNameEmptyRule;
import co.welvivex.vaildate.ExperienceRule.ExperienceRule;
import co.welvivex.vaildate.ExperienceRule.PositionEmptyRule;
import co.welvivex.vaildate.RegisterRule.EmailEmptyRule;
import co.welvivex.vaildate.RegisterRule.EmailFormatRule;
import co.welvivex.vaildate.RegisterRule.FirstNameEmptyRule;
import co.welvivex.vaildate.RegisterRule.LastNameEmptyRule;
import co.welvivex.vaildate.RegisterRule.LocationEmptyRule;
import co.welvivex.vaildate.RegisterRule.PasswordLengthRule;
import co.welvivex.vaildate.RegisterRule.PhoneNumberEmptyRule;
import co.welvivex.vaildate.RegisterRule.RegisterRule;

import java.util.ArrayList;
import java.util.List;

public class RuleFactory {
    /**
     * The private constructor blocks instantiation, since every method here is static.
     */
    private RuleFactory() {
    }

    /**
     * Registration runs seven checks: both names, email presence and format, password length,
     * location and phone.
     */
    public static List<RegisterRule> getRegisterRule() {
        List<RegisterRule> registerRules = new ArrayList<>();

        registerRules.add(new FirstNameEmptyRule());
        registerRules.add(new LastNameEmptyRule());
        // EmailEmptyRule is added before EmailFormatRule, so it is consulted first when the rules
        // run in order.
        registerRules.add(new EmailEmptyRule());
        registerRules.add(new EmailFormatRule());
        registerRules.add(new PasswordLengthRule());
        registerRules.add(new LocationEmptyRule());
        registerRules.add(new PhoneNumberEmptyRule());
        return registerRules;
    }

    /**
     * Editing a profile reuses four of the register rules but drops the email and password checks.
     */
    public static List<RegisterRule> getEditProfileRule() {
        List<RegisterRule> registerRules = new ArrayList<>();

        registerRules.add(new FirstNameEmptyRule());
        registerRules.add(new LastNameEmptyRule());
        // Phone comes before location here, the reverse of the registration order, so the first
        // message shown can differ between the two forms.
        registerRules.add(new PhoneNumberEmptyRule());
        registerRules.add(new LocationEmptyRule());
        return registerRules;
    }


    /**
     * The experience rules check company, office location and title, in that order.
     */
    public static List<ExperienceRule> getExperienceRule() {
        List<ExperienceRule> experienceRules = new ArrayList<>();
        experienceRules.add(new CompanyNameEmptyRule());
        // Fully qualified: the imported LocationEmptyRule is the register rule
        experienceRules.add(new co.welvivex.vaildate.ExperienceRule.LocationEmptyRule());
        experienceRules.add(new PositionEmptyRule());

        return experienceRules;
    }

    /**
     * The education rules check the school name first, then the field of study.
     */
    public static List<EducationRule> getEducationRule() {
        List<EducationRule> educationRules = new ArrayList<>();
        educationRules.add(new SchoolNameEmptyRule());
        educationRules.add(new FieldNameEmptyRule());

        return educationRules;
    }


}
