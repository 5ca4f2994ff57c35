/*
 * Pairs a country name with an int background value, both set in the constructor and replaceable
 * through setters, with no validation.
 */
package co.welvivex.model;

public class Country {
    private String mName;
    private int mBackground;

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public int getBackground() {
        return mBackground;
    }

    public void setBackground(int mBackground) {
        this.mBackground = mBackground;
    }

    public Country(String mName, int mBackground) {
        this.mName = mName;
        this.mBackground = mBackground;
    }
}
