package co.welvivex.model;

/**
 * Master role. Id 0 is the "other" role.
 */
public class Role {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
