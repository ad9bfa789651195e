// Stand-in for a Firebase Messaging internal (renamed; Firebase is not on Maven Central): the member app/device/CompositeHandler reads and the constructor app/push2/ResponseSender calls.
package com.google.firebase.messaging;

public class q_2 {
    public Object b;
    public int kind;

    public q_2() {
    }

    public q_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }
}
