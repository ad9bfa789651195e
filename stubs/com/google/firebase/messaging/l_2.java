// Stand-in for Firebase Messaging's encoder of its client event (served only as an AAR): the
// event's own encoder is not here, so encoding reports that no encoder exists.
package com.google.firebase.messaging;

import app.proto.ProtoEncoder;

import java.io.IOException;

public final class l_2 {

    public static final ProtoEncoder a = (value, out) -> {
        throw new IOException("No encoder for " + value.getClass().getName());
    };

    private l_2() {
    }
}
