/*
 * Reads the answer to a Facebook link attempt. It carries the inherited token fields plus a data
 * object whose fb_graph part describes the Facebook user by id, first and last name and email.
 */
package co.welvivex.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Tokens when the Facebook account is linked; with code "901" data.fb_graph holds the unknown
 * Facebook user.
 */
public class FacebookConnectResponse extends TokenResponse {
    /**
     * Null when the JSON has no "data" object, so check it before calling getFbGraph().
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("fb_graph")
        private FbGraph fbGraph;

        public FbGraph getFbGraph() {
            return fbGraph;
        }
    }

    /**
     * The id and email fields match their JSON keys by name, while the two name fields are mapped
     * from the snake_case keys first_name and last_name.
     */
    public static class FbGraph {
        private String id;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        private String email;

        public String getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }
    }
}
