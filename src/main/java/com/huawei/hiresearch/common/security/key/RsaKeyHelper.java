/*
 * Builds an RSA public key from a hexadecimal modulus read from an app asset and a fixed public
 * exponent of 65537. A built-in modulus is used when the asset read returns null, and any failure
 * while parsing or generating the key returns null instead of throwing.
 */
package com.huawei.hiresearch.common.security.key;

import android.content.Context;

import com.huawei.hiresearch.common.utli.io.AssetsUtls;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

public class RsaKeyHelper {

    private static final String KEY_ALGORITHM = "RSA";

    private Context context;

    /**
     * Hex-encoded fallback modulus, used only when reading the asset returns null.
     */
    private static final String MODULUS =
            "A06C9C7384570C91C82399659263A911CAFCD044FC2BD4B0D7B22CC4BF64B855E70E85113A8E87296C1B3A0E3BCE7D2CCB6A238E0A1D011FF0060511ABB040BC8C96D0C1C1E88C8E62ED41E840FFC39B7AB06698BF6204815F5F8949006F9FD1A4DD1FE3086F24F033E26C275D2D8321638CDD319D5BA429F2189BDDD379741F";
    private static final String PUBLIC_EXPONENT = "65537";

    public RsaKeyHelper(Context context) {
        this.context = context;
    }

    /**
     * 获取公钥
     *
     * @return RSAPublicKey
     */
    public RSAPublicKey getPublicKey(String keyPath) {
        AssetsUtls assetsUtls = new AssetsUtls(context);
        // The asset text is parsed as bare hex with no trimming, so surrounding whitespace or a
        // trailing newline makes the BigInteger parse throw and the method return null.
        String modulusValue = assetsUtls.read(keyPath);
        RSAPublicKey key = null;
        try {
            if (modulusValue == null) {
                modulusValue = MODULUS;
            }
            BigInteger modulus = new BigInteger(modulusValue, 16);
            BigInteger publicExponent = new BigInteger(PUBLIC_EXPONENT);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            PublicKey publicKey = keyFactory.generatePublic(new RSAPublicKeySpec(modulus, publicExponent));
            key = (RSAPublicKey) publicKey;
        } catch (Exception e) {
            key = null;
        }
        return key;
    }
}
