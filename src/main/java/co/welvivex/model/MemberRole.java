package co.welvivex.model;

/**
 * The member's role with its years of experience.
 */
public class MemberRole {
    private String name;
    private int exp;

    public String getName() {
        return name;
    }

    public int getExp() {
        return exp;
    }
}
