/*
 * Holds the list of ChannelConfig sources of a recorded session and passes it through a Parcel.
 */
package storage;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * The sources of a recorded session.
 */
public class SessionConfiguration implements Parcelable {
    public static final Parcelable.Creator<SessionConfiguration> CREATOR = new Parcelable.Creator<SessionConfiguration>() {
        @Override
        public SessionConfiguration createFromParcel(Parcel parcel) {
            SessionConfiguration value = new SessionConfiguration();
            // readArrayList finds ChannelConfig through this class's loader. A list written as
            // null reads back as null, so sensors may be null.
            value.sensors = parcel.readArrayList(SessionConfiguration.class.getClassLoader());
            return value;
        }

        @Override
        public SessionConfiguration[] newArray(int size) {
            return new SessionConfiguration[size];
        }
    };

    public ArrayList<ChannelConfig> sensors;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element with its class so that ChannelConfig can be rebuilt on
        // read.
        dest.writeList(sensors);
    }
}
