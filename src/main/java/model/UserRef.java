/*
 * Carries a user id between screens in a Parcel, as its one int.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reference to a user by id, as the profile screen gets it
 */
public class UserRef implements Parcelable {
    /**
     * The id the profile screen shows.
     */
    public int id;

    /**
     * Rebuilds the reference from the single int that writeToParcel writes.
     */
    public static final Creator<UserRef> CREATOR = new Creator<UserRef>() {
        @Override
        public UserRef createFromParcel(Parcel in) {
            UserRef user = new UserRef();
            user.id = in.readInt();
            return user;
        }

        @Override
        public UserRef[] newArray(int size) {
            return new UserRef[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
    }
}
