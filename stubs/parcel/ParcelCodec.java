// Stand-in for the Play services parcel helper: the parcelable write flags.
package parcel;

public final class ParcelCodec {
    public static int flags = 0;
}
