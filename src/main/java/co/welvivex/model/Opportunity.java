/*
 * Gson-mapped id and name, read from opportunity_id and opportunity_name; there are no setters.
 */
package co.welvivex.model;

import com.google.gson.annotations.SerializedName;

public class Opportunity {
    @SerializedName("opportunity_id")
    private int id;
    @SerializedName("opportunity_name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
