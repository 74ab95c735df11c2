package ads.identifier;

import android.os.Parcel;

/** Stand-in for the advertising ID client's parcel helper: a boolean travels as an int, 0 or 1. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
