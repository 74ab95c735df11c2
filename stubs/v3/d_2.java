package v3;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the app set ID request parameters: two optional strings sent to the service. */
public final class d_2 implements Parcelable {
    public static final Parcelable.Creator<d_2> CREATOR = new Parcelable.Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            return new d_2(in.readString(), in.readString());
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };

    private final String version;
    private final String clientPackage;

    public d_2(String version, String clientPackage) {
        this.version = version;
        this.clientPackage = clientPackage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(version);
        out.writeString(clientPackage);
    }
}
