/*
 * Holds one achievement and moves it through a Parcel. writeToParcel writes the six fields, and
 * the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package co.welvivex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable so it can travel to EditAchievementActivity as an extra. Id 0 means not yet saved.
 * title holds the organization.
 */
public class Achievement implements Parcelable {
    private int id;
    private String name;
    private String title;
    private String description;
    private int month;
    private int year;

    /**
     * Leaves id at 0, the unsaved state, and all strings null.
     */
    public Achievement() {
    }

    protected Achievement(Parcel in) {
        // The read order must stay id, name, title, description, month, year to mirror
        // writeToParcel. Any change in order would read one field's value into another.
        id = in.readInt();
        name = in.readString();
        title = in.readString();
        description = in.readString();
        month = in.readInt();
        year = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset strings come back as null.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(month);
        dest.writeInt(year);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Achievement objects and arrays
     * from a Parcel.
     */
    public static final Creator<Achievement> CREATOR = new Creator<Achievement>() {
        @Override
        public Achievement createFromParcel(Parcel in) {
            return new Achievement(in);
        }

        @Override
        public Achievement[] newArray(int size) {
            return new Achievement[size];
        }
    };
}
