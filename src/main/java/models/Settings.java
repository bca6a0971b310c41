/*
 * App settings sent between screens in a Parcel; adsMode is the one field, written and read as an
 * int.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app settings; ads show only when adsMode is 1
 */
public final class Settings implements Parcelable {

    /**
     * Zero unless it is set or read from a Parcel.
     */
    public int adsMode;

    public Settings() {
    }

    private Settings(Parcel in) {
        // Must match writeToParcel, which writes only adsMode.
        adsMode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adsMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Settings> CREATOR = new Creator<Settings>() {
        @Override
        public Settings createFromParcel(Parcel in) {
            return new Settings(in);
        }

        @Override
        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };
}
