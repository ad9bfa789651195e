// Stand-in for a Firebase Messaging internal (renamed; Firebase is not on Maven Central): the members app/task2/DispatchTask uses.
package com.google.firebase.messaging;

/** A task that fetches a value. */
public class k {
    public Object a() {
        return null;
    }
}
