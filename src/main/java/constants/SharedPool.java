/*
 * Holds one shared q_2, built with argument 2 at class initialization.
 */
package constants;

import F4.q_2;

public abstract class SharedPool {
    public static final q_2 pool = new q_2(2);
}
