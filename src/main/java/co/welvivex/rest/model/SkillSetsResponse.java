/*
 * Envelope with SkillSet records from the top-level "skill_sets" key; Gson fills the List-typed
 * field with an ArrayList.
 */
package co.welvivex.rest.model;

import java.util.List;

import co.welvivex.model.SkillSet;

import com.google.gson.annotations.SerializedName;

public class SkillSetsResponse extends GetLinksResponse {
    @SerializedName("skill_sets")
    private List<SkillSet> skillSets;

    public List<SkillSet> getSkillSets() {
        return skillSets;
    }
}
