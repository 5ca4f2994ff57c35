/*
 * Holds a single benefit title, exposed only through getTitle.
 */
package co.welvivex.model;

public class Benefit {
    private String title;

    public String getTitle() {
        return title;
    }
}
