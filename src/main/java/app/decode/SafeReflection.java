/*
 * Runs a boolean check and logs failures under the ReflectionGuard tag, so missing classes or
 * methods give false instead of escaping.
 */
package app.decode;

import android.util.Log;
import kotlin.jvm.functions.Function0;

public abstract class SafeReflection {
    public static final boolean checkOrLog(String errMsg, Function0<Boolean> test) {
        try {
            boolean result = test.invoke().booleanValue();

            // A null message suppresses the log, but the false result is still returned.
            if (!result && errMsg != null) {
                Log.e("ReflectionGuard", errMsg);
            }

            return result;

        } catch (Exception e) {
            // The provider may throw reflective exceptions without declaring them.
            if (e instanceof ClassNotFoundException) {
                Log.e("ReflectionGuard", "ClassNotFound: ".concat(errMsg == null ? "" : errMsg));
            } else if (e instanceof NoSuchMethodException) {
                Log.e("ReflectionGuard", "NoSuchMethod: ".concat(errMsg == null ? "" : errMsg));
            } else {
                // Any other exception propagates unchanged; only the two lookup failures turn into
                // a false result.
                throw e;
            }
        }

        return false;
    }
}
