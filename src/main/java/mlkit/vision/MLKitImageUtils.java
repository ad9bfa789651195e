/*
 * Holds only a shared logger and one eagerly created instance, with no methods.
 */
package mlkit.vision;

import com.xiaomi.push.service.V_2;

public final class MLKitImageUtils  {

    public static final V_2 LOGGER = new V_2("MLKitImageUtils", "");
    public static final MLKitImageUtils INSTANCE = new MLKitImageUtils();
}
