// Stand-in for a Firebase Messaging internal (renamed; Firebase is not on Maven Central): the member app/device/CompositeHandler reads.
package com.google.firebase.messaging;

public class q_2 {
    public Object b;
}
