package co.welvivex.model;

/**
 * A card of the user dashboard; its type is the adapter's view type.
 */
public class BaseUserDashboardItem {
    private int type;

    public BaseUserDashboardItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
