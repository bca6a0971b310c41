/*
 * A payment's type and billing result, sent to the success screen in a Parcel.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment: its type and the result the billing service gave
 */
public final class Payment implements Parcelable {

    /**
     * Filled from the purchase by ActionClickListener.
     */
    public String type;
    public String result;

    public Payment() {
    }

    /**
     * Reads the two strings in the order writeToParcel writes them, type then result; swapping the
     * order on either side swaps the values.
     */
    private Payment(Parcel in) {
        type = in.readString();
        result = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
