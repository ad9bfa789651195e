/*
 * Holds the sessions found on the SD card as a list of SessionInfo and passes it through a Parcel.
 */
package storage;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * The sessions found on the SD card.
 */
public class SessionListReply implements Parcelable {
    public static final Parcelable.Creator<SessionListReply> CREATOR = new Parcelable.Creator<SessionListReply>() {
        @Override
        public SessionListReply createFromParcel(Parcel parcel) {
            SessionListReply value = new SessionListReply();
            // readArrayList rebuilds each SessionInfo from the class stored with it. A list
            // written as null comes back as null.
            value.sessions = parcel.readArrayList(SessionListReply.class.getClassLoader());
            return value;
        }

        @Override
        public SessionListReply[] newArray(int size) {
            return new SessionListReply[size];
        }
    };

    public ArrayList<SessionInfo> sessions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each session with its class and its nested parcelables.
        dest.writeList(sessions);
    }
}
