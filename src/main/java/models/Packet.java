/*
 * A paid packet's id, carried to the success screen in a Parcel as one int.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A packet the user paid for
 */
public final class Packet implements Parcelable {

    public int id;

    /**
     * Used when a purchase fills in the id.
     */
    public Packet() {
    }

    /**
     * Reads back the one int that writeToParcel writes; both sides must stay in step.
     */
    private Packet(Parcel in) {
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Packet> CREATOR = new Creator<Packet>() {
        @Override
        public Packet createFromParcel(Parcel in) {
            return new Packet(in);
        }

        @Override
        public Packet[] newArray(int size) {
            return new Packet[size];
        }
    };
}
