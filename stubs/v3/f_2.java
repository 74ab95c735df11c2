package v3;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the app set ID info as the service sends it: the ID ({@link #d}) and its scope ({@link #c}). */
public final class f_2 implements Parcelable {
    public static final Parcelable.Creator<f_2> CREATOR = new Parcelable.Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            return new f_2(in.readString(), in.readInt());
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };

    private final String id;
    private final int scope;

    public f_2(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public int c() {
        return scope;
    }

    public String d() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(scope);
    }
}
