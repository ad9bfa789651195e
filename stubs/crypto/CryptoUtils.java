// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: Base64 and the
// RSA public key that checks a push message's signature.
package crypto;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

public final class CryptoUtils {

    public static final String CHARSET = "UTF-8";

    private CryptoUtils() {
    }

    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    public static RSAPublicKey getPublicKey(String base64Key) throws Exception {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(decode(base64Key));
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(spec);
    }
}
