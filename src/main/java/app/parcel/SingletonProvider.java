/*
 * Lazily creates and hands out one shared instance each of four holder types, using double-checked
 * locking on each type's static instance field. The fast path returns a stored instance without
 * locking, and only callers that find no instance take the class lock. The main-thread holder
 * wraps a Handler built on the main looper.
 */
package app.parcel;

import android.os.Handler;
import android.os.Looper;

import singletons.CachedInstance;
import singletons.HandlerWrapper;
import singletons.LockedInstance;
import singletons.MainHandlerHolder;
import singletons.SharedInstance;

public abstract class SingletonProvider {
    public static LockedInstance getLockedInstance() {
        if (LockedInstance.instance != null) {
            return LockedInstance.instance;
        }
        synchronized (LockedInstance.class) {
            // Re-checked under the lock because two threads can both see null above; without this
            // check each would create its own instance and one would overwrite the other.
            if (LockedInstance.instance == null) {
                LockedInstance.instance = new LockedInstance(0);
            }
        }
        return LockedInstance.instance;
    }

    public static SharedInstance getSharedInstance() {
        if (SharedInstance.instance != null) {
            return SharedInstance.instance;
        }
        synchronized (SharedInstance.class) {
            if (SharedInstance.instance == null) {
                SharedInstance.instance = new SharedInstance();
            }
        }
        return SharedInstance.instance;
    }

    public static CachedInstance getCachedInstance() {
        if (CachedInstance.instance != null) {
            return CachedInstance.instance;
        }
        synchronized (CachedInstance.class) {
            if (CachedInstance.instance == null) {
                CachedInstance.instance = new CachedInstance(0);
            }
        }
        return CachedInstance.instance;
    }

    public static HandlerWrapper getMainHandlerInstance() {
        if (MainHandlerHolder.instance != null) {
            return MainHandlerHolder.instance;
        }
        synchronized (MainHandlerHolder.class) {
            if (MainHandlerHolder.instance == null) {
                // Looper.getMainLooper() ties the handler to the main thread no matter which
                // thread calls this first.
                MainHandlerHolder.instance = new HandlerWrapper(new Handler(Looper.getMainLooper()));
            }
        }
        return MainHandlerHolder.instance;
    }
}
