// Stand-in for the device-id (OAID) SDK bundled into the app, which no registry serves: the members app/holder/TaggedHolder uses.
package app.reflect;

import android.content.Context;

import app.holder.IdProvider;

import java.lang.reflect.Method;

/**
 * Reads the id through a method found by reflection on a provider object.
 */
public final class ReflectIdProvider implements IdProvider {
    public final int kind;
    public Context context;
    public Object providerClass;
    public Object provider;
    public Method getOaidMethod;

    public ReflectIdProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isReady() {
        return getOaidMethod != null;
    }

    @Override
    public String getOaid() {
        if (getOaidMethod == null) {
            return null;
        }
        try {
            return (String) getOaidMethod.invoke(provider, context);
        } catch (Exception e) {
            return null;
        }
    }
}
