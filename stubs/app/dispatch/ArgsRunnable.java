// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/platform/ResponseHandle uses.
package app.dispatch;

import app.platform.ResponseHandle;

import channel.MethodResponder;

/** A task posted with its kind and arguments; kind 7 hands an error on to the handle a main-thread ResponseHandle wraps. */
public class ArgsRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    public ArgsRunnable(int kind, Object target, Object first, Object second, Object third) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        ((MethodResponder) ((ResponseHandle) target).target).error((String) first, (String) second, third);
    }
}
