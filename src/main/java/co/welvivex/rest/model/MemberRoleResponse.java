/*
 * Envelope carrying one MemberRole taken from the top-level "member_role" key; the field stays
 * null when that key is missing.
 */
package co.welvivex.rest.model;

import co.welvivex.model.MemberRole;

import com.google.gson.annotations.SerializedName;

public class MemberRoleResponse extends GetLinksResponse {
    @SerializedName("member_role")
    private MemberRole memberRole;

    public MemberRole getMemberRole() {
        return memberRole;
    }
}
