/*
 * Read-only id and path of one resume entry; there are no setters.
 */
package co.welvivex.model;

public class Resume {
    private int id;
    private String path;

    public String getPath() {
        return path;
    }

    public int getId() {
        return id;
    }
}
