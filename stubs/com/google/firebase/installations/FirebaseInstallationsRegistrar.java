// Stand-in for Firebase Installations' registrar (not on Maven Central): builds the installations
// component from the container.
package com.google.firebase.installations;

import registry.ComponentLookup;

public final class FirebaseInstallationsRegistrar {

    private FirebaseInstallationsRegistrar() {
    }

    /** The installations component of the container; the stand-in has none to offer. */
    public static Object a(ComponentLookup lookup) {
        return null;
    }
}
