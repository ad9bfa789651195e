// Stand-in for Firebase Messaging internals (renamed by the shrinker; Firebase is not on Maven Central): the members app/events/StreamStep uses.
package com.google.firebase.messaging;

/** The app's metadata. */
public final class Metadata {
    public String appVersionCode;

    /** The app's version code. */
    public String b() {
        return appVersionCode;
    }
}
