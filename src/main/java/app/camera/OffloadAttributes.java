/*
 * Holds three support flags that build turns into an OffloadSupport and that also decide whether a
 * list of surfaces is force-closed.
 */
package app.camera;

import app.parcel.Logger2;

import java.util.ArrayList;
import java.util.Iterator;

import offload.OffloadSupport;

import surfaces.ClosableSurface;

public final class OffloadAttributes {
    public boolean offloadSupportedB;
    public boolean offloadSupportedC;
    public boolean primaryFormatSupported;

    public OffloadSupport build() {
        // Rejects either secondary flag without the primary one: primary false with any secondary
        // true throws IllegalStateException, while all three false is allowed.
        if (!this.primaryFormatSupported && (this.offloadSupportedB || this.offloadSupportedC)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new OffloadSupport(this);
    }

    public void forceCloseSurfaces(ArrayList arrayList) {
        // Nothing happens when all three flags are false or the list is null; an empty list still
        // logs.
        if ((this.primaryFormatSupported || this.offloadSupportedB || this.offloadSupportedC) && arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((ClosableSurface) it.next()).close();
            }
            Logger2.log("ForceCloseDeferrableSurface");
        }
    }
}
