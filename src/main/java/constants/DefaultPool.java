/*
 * Holds one shared f_2, built with argument 1 at class initialization.
 */
package constants;

import L.f_2;

public abstract class DefaultPool {
    public static final f_2 pool = new f_2(1);
}
