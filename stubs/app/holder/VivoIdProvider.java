// Stand-in for the device-id (OAID) SDK bundled into the app, which no registry serves: the members app/holder/TaggedHolder uses.
package app.holder;

import android.content.Context;

public final class VivoIdProvider implements IdProvider {
    public static String providerUri;
    public Context context;

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public String getOaid() {
        return null;
    }
}
