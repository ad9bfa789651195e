/*
 * Creation extras with their own LinkedHashMap store, seeded by copying every entry of the given
 * extras, which must not be null and must hold a LinkedHashMap store; later changes do not touch
 * the source map.
 */
package f.extras;

import checks.Assertions;

import java.util.LinkedHashMap;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(int mask) {
        this(EmptyExtras.INSTANCE);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        super(0);
        Assertions.checkParameterNotNull(initialExtras, "initialExtras");
        ((LinkedHashMap) this.store).putAll((LinkedHashMap) initialExtras.store);
    }
}
