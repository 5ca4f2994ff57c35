package co.welvivex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A company gallery photo. Serializable too, because ViewCompanyActivity puts the list with
 * putExtra(String, Serializable) while ViewFullScreenActivity reads it as a Parcelable list.
 */
public class Photo implements Parcelable, Serializable {
    private String url;
    private String description;

    protected Photo(Parcel in) {
        url = in.readString();
        description = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(description);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
