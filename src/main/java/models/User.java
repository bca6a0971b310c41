/*
 * The logged-in user, sent between screens as Parcel extras and arguments.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in user, as the screens read it
 */
public final class User implements Parcelable {

    public String loginToken;
    public int credits;
    public boolean canAddPackets;

    public User() {
    }

    /**
     * The field order must match writeToParcel: token, credits, then the flag.
     */
    private User(Parcel in) {
        loginToken = in.readString();
        credits = in.readInt();
        // The boolean travels as an int: writeToParcel writes 1 for true and 0 for false, and any
        // other value reads as false.
        canAddPackets = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loginToken);
        dest.writeInt(credits);
        dest.writeInt(canAddPackets ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
