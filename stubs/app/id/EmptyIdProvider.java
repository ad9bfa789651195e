// Stand-in for the device-id (OAID) SDK bundled into the app, which no registry serves: the members app/holder/TaggedHolder uses.
package app.id;

import app.holder.IdProvider;

public final class EmptyIdProvider implements IdProvider {
    public final int kind;

    public EmptyIdProvider(int kind) {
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
