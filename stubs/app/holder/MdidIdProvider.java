// Stand-in for the device-id (OAID) SDK bundled into the app, which no registry serves: the members app/holder/TaggedHolder uses.
package app.holder;

import android.content.Context;

public final class MdidIdProvider implements IdProvider {
    public final Context context;

    public MdidIdProvider(Context context) {
        this.context = context;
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
