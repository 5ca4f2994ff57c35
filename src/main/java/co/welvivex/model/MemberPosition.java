package co.welvivex.model;

import com.google.gson.annotations.SerializedName;

/**
 * id is the member's own row (used to delete it); position_id is the master position.
 */
public class MemberPosition {
    private int id;
    @SerializedName("position_id")
    private int positionId;
    private String name;
    private int exp;

    public int getId() {
        return id;
    }

    public int getPosition_id() {
        return positionId;
    }

    public String getName() {
        return name;
    }

    public int getExp() {
        return exp;
    }
}
