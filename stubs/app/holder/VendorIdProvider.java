// Stand-in for the device-id (OAID) SDK bundled into the app, which no registry serves: the members app/holder/TaggedHolder uses.
package app.holder;

import android.content.Context;

public final class VendorIdProvider implements IdProvider {
    public static boolean hmsSupported;
    public static boolean openIdSupported;
    public final Context context;
    public final int kind;

    public VendorIdProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public String getOaid() {
        return null;
    }
}
