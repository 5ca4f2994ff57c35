/*
 * One member language: id, level id and name. The fields are package-private and id has no setter,
 * so id is set only from this package or reflectively.
 */
package co.welvivex.model;

public class MemberLanguage {
    int id;
    int language_lv_id;
    String language_name;

    public int getLanguage_lv_id() {
        return language_lv_id;
    }

    public void setLanguage_lv_id(int language_lv_id) {
        this.language_lv_id = language_lv_id;
    }

    public String getLanguage_name() {

        return language_name;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public int getId() {
        return id;
    }
}
