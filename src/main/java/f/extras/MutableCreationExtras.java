/*
 * Extras backed by a new LinkedHashMap filled with a copy of another instance's entries; the
 * int-taking constructor copies from EmptyExtras.INSTANCE.
 */
package f.extras;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(int mask) {
        this(EmptyExtras.INSTANCE);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        super(0);
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        ((LinkedHashMap) this.store).putAll((LinkedHashMap) initialExtras.store);
    }
}
