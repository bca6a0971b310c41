/*
 * A reservation that travels between screens in a Parcel and shows as its member's name in list
 * rows.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reservation as the reservation screens list it; the server cancels it by id
 */
public class Reservation implements Parcelable {
    /**
     * The id the server's cancel request is given.
     */
    public int id;
    public int userId;
    public String memberName;

    /**
     * Reads the fields in the order writeToParcel writes them: id, userId, memberName. Changing
     * one side alone misreads the rest.
     */
    public static final Creator<Reservation> CREATOR = new Creator<Reservation>() {
        @Override
        public Reservation createFromParcel(Parcel in) {
            Reservation reservation = new Reservation();
            reservation.id = in.readInt();
            reservation.userId = in.readInt();
            reservation.memberName = in.readString();
            return reservation;
        }

        @Override
        public Reservation[] newArray(int size) {
            return new Reservation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(userId);
        out.writeString(memberName);
    }

    /**
     * The row text of the reservation lists
     */
    @Override
    public String toString() {
        // A null memberName gives a null row text.
        return memberName;
    }
}
