/*
 * Envelope with a list of Role records under the top-level key "roles".
 */
package co.welvivex.rest.model;

import java.util.ArrayList;

import co.welvivex.model.Role;

public class RolesResponse extends GetLinksResponse {
    private ArrayList<Role> roles;

    public ArrayList<Role> getRoles() {
        return roles;
    }
}
