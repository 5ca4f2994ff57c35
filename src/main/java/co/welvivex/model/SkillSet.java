/*
 * One skill entry for Gson: skill_set_id, year_exp and skill_set_related_keyword_id fill renamed
 * fields, while id, name and sequence match their keys. Only name has a setter, and absent int
 * keys stay 0.
 */
package co.welvivex.model;

import com.google.gson.annotations.SerializedName;

public class SkillSet {

    private int id;
    @SerializedName("skill_set_id")
    private int skillSetId;
    private String name;
    @SerializedName("year_exp")
    private int yearExp;
    @SerializedName("skill_set_related_keyword_id")
    private int relatedKeywordId;
    private int sequence;

    public String getName() {
         return name;
     }
    public void setName(String name) {
         this.name = name;
     }

    public int getId() {
        return id;
    }

    public int getSkillSetId() {
        return skillSetId;
    }

    public int getYearExp() {
        return yearExp;
    }

    public int getRelatedKeywordId() {
        return relatedKeywordId;
    }

    public int getSequence() {
        return sequence;
    }
}
