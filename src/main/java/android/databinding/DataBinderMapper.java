package android.databinding;

/**
 * Maps the app's data-binding layouts to their binding classes; DataBindingUtil creates it and
 * asks it for the binding of a layout id. No layout has a merge root or variables.
 */
class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case co.welvivex.R.layout.activity_edit_achievement:
                    return co.welvivex.databinding.ActivityEditAchievementBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.activity_edit_education:
                    return co.welvivex.databinding.ActivityEditEducationBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.activity_edit_experience:
                    return co.welvivex.databinding.ActivityEditExperienceBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.activity_edit_profile:
                    return co.welvivex.databinding.ActivityEditProfileBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.activity_edit_salary:
                    return co.welvivex.databinding.ActivityEditSalaryBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.activity_forgot_password:
                    return co.welvivex.databinding.ActivityForgotPasswordBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.activity_new_on_boarding:
                    return co.welvivex.databinding.ActivityNewOnBoardingBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.activity_sign_in:
                    return co.welvivex.databinding.ActivitySignInBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.activity_view_company:
                    return co.welvivex.databinding.ActivityViewCompanyBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.activity_view_edit_profile:
                    return co.welvivex.databinding.ActivityViewEditProfileBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_about:
                    return co.welvivex.databinding.FragmentAboutBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_hornor:
                    return co.welvivex.databinding.FragmentHornorBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_new_profile:
                    return co.welvivex.databinding.FragmentNewProfileBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_overview_profile:
                    return co.welvivex.databinding.FragmentOverviewProfileBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_register_last_step:
                    return co.welvivex.databinding.FragmentRegisterLastStepBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_register_step_one:
                    return co.welvivex.databinding.FragmentRegisterStepOneBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_register_step_three:
                    return co.welvivex.databinding.FragmentRegisterStepThreeBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_register_step_two:
                    return co.welvivex.databinding.FragmentRegisterStepTwoBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_role_and_skill:
                    return co.welvivex.databinding.FragmentRoleAndSkillBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_select_country_onboarding:
                    return co.welvivex.databinding.FragmentSelectCountryOnboardingBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_settings:
                    return co.welvivex.databinding.FragmentSettingsBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_skill_set:
                    return co.welvivex.databinding.FragmentSkillSetBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_user_dash_board:
                    return co.welvivex.databinding.FragmentUserDashBoardBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_user_dashboard_offter:
                    return co.welvivex.databinding.FragmentUserDashboardOffterBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.fragment_work_and_education:
                    return co.welvivex.databinding.FragmentWorkAndEducationBinding.bind(view, bindingComponent);
                case co.welvivex.R.layout.toolbar:
                    return co.welvivex.databinding.ToolbarBinding.bind(view, bindingComponent);
        }
        return null;
    }

    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch(tag) {
            case "layout/activity_edit_achievement_0":
                return co.welvivex.R.layout.activity_edit_achievement;
            case "layout/activity_edit_education_0":
                return co.welvivex.R.layout.activity_edit_education;
            case "layout/activity_edit_experience_0":
                return co.welvivex.R.layout.activity_edit_experience;
            case "layout/activity_edit_profile_0":
                return co.welvivex.R.layout.activity_edit_profile;
            case "layout/activity_edit_salary_0":
                return co.welvivex.R.layout.activity_edit_salary;
            case "layout/activity_forgot_password_0":
                return co.welvivex.R.layout.activity_forgot_password;
            case "layout/activity_new_on_boarding_0":
                return co.welvivex.R.layout.activity_new_on_boarding;
            case "layout/activity_sign_in_0":
                return co.welvivex.R.layout.activity_sign_in;
            case "layout/activity_view_company_0":
                return co.welvivex.R.layout.activity_view_company;
            case "layout/activity_view_edit_profile_0":
                return co.welvivex.R.layout.activity_view_edit_profile;
            case "layout/fragment_about_0":
                return co.welvivex.R.layout.fragment_about;
            case "layout/fragment_hornor_0":
                return co.welvivex.R.layout.fragment_hornor;
            case "layout/fragment_new_profile_0":
                return co.welvivex.R.layout.fragment_new_profile;
            case "layout/fragment_overview_profile_0":
                return co.welvivex.R.layout.fragment_overview_profile;
            case "layout/fragment_register_last_step_0":
                return co.welvivex.R.layout.fragment_register_last_step;
            case "layout/fragment_register_step_one_0":
                return co.welvivex.R.layout.fragment_register_step_one;
            case "layout/fragment_register_step_three_0":
                return co.welvivex.R.layout.fragment_register_step_three;
            case "layout/fragment_register_step_two_0":
                return co.welvivex.R.layout.fragment_register_step_two;
            case "layout/fragment_role_and_skill_0":
                return co.welvivex.R.layout.fragment_role_and_skill;
            case "layout/fragment_select_country_onboarding_0":
                return co.welvivex.R.layout.fragment_select_country_onboarding;
            case "layout/fragment_settings_0":
                return co.welvivex.R.layout.fragment_settings;
            case "layout/fragment_skill_set_0":
                return co.welvivex.R.layout.fragment_skill_set;
            case "layout/fragment_user_dash_board_0":
                return co.welvivex.R.layout.fragment_user_dash_board;
            case "layout/fragment_user_dashboard_offter_0":
                return co.welvivex.R.layout.fragment_user_dashboard_offter;
            case "layout/fragment_work_and_education_0":
                return co.welvivex.R.layout.fragment_work_and_education;
            case "layout/toolbar_0":
                return co.welvivex.R.layout.toolbar;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // Only the BR id 0 (_all) exists.
        return id == 0 ? "_all" : null;
    }
}
