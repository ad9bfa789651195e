// Stand-in for Firebase Messaging's component registrar (served only as an AAR, which Maven can't
// put on the class path): it has no components to offer here.
package com.google.firebase.messaging;

import app.command.CommandMessage;

import java.util.Collections;
import java.util.List;

public final class FirebaseMessagingRegistrar {

    private FirebaseMessagingRegistrar() {
    }

    public static List a(CommandMessage container) {
        return Collections.emptyList();
    }
}
