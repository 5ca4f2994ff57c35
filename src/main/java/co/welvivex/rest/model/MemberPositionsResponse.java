/*
 * Envelope with a list of MemberPosition records, read from the top-level key
 * "member_position_list" rather than from "data".
 */
package co.welvivex.rest.model;

import java.util.ArrayList;

import co.welvivex.model.MemberPosition;

import com.google.gson.annotations.SerializedName;

public class MemberPositionsResponse extends GetLinksResponse {
    @SerializedName("member_position_list")
    private ArrayList<MemberPosition> memberPositionList;

    /**
     * Null if that key was absent.
     */
    public ArrayList<MemberPosition> getMember_position_list() {
        return memberPositionList;
    }
}
