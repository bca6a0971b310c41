// Stand-in for a Play services request payload: its data written to a parcel.
package client;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestPayload implements Parcelable {
    private final String data;

    public RequestPayload(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(data);
    }
}
