/*
 * Checks whether the host app is authorized to use the SDK and whether its user has consented to
 * join the research program, and caches both answers in static flags that the two getters read.
 * verify runs a fixed chain of checks. It confirms the package belongs to the calling UID,
 * fingerprints the app's first signing certificate, reads a Base64 signature from the app's
 * meta-data, builds an RSA key from a hex modulus in the assets, and then checks that signature
 * over package name plus fingerprint. buildHiResearchAuth sets the consent flag on its own from a
 * per-user preferences session. Both flags stay false until their setter method runs.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import com.google.gson.Gson;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.os.Binder;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.hiresearch.common.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Objects;

/**
 * 工具类
 */
public class AuthValidUtils {
    private static final String TAG = "AuthValidUtils";
    /**
     * Prefix of the preferences file name; buildHiResearchAuth appends "_" and the user ID.
     */
    private static final String PREFERENCES_FILE = "accounts";
    /**
     * Meta-data key whose string value holds the Base64 signature that verify checks.
     */
    private static final String NAME_HSF_SIGNATURE = "sensorpro-signature";
    /**
     * Decimal RSA public exponent, paired with the hex modulus read from the assets.
     */
    private static final String public_exponent = "65537";
    /**
     * Written only when verify reaches the final signature check; read through isAuthValidStatus.
     */
    private static boolean authValidStatus = false;
    /**
     * Written by every path of buildHiResearchAuth; read through isJoinHiResearchStatus.
     */
    private static boolean isJoinHiResearchStatus = false;

    /**
     * Returns the key text, trying sensorprokey.txt first and then publickey.txt. Lines are joined
     * with no separator, so lines "ab" and "cd" become "abcd". Returns null when neither file
     * opens or a read fails.
     */
    private static final String getFromAssets(Context context) {
        BufferedReader reader = null;
        String result;
        StringBuffer sb = new StringBuffer();
        try {
            InputStreamReader inputReader = null;
            AssetManager am = context.getResources().getAssets();
            try {
                inputReader = new InputStreamReader(am.open("sensorprokey.txt"), "utf-8");
            } catch (FileNotFoundException fileNotFoundException) {
                inputReader = null;
            }
            if(Objects.isNull(inputReader)) {
                inputReader = new InputStreamReader(am.open("publickey.txt"), "utf-8");
            }
            reader = new BufferedReader(inputReader);
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            result = sb.toString();
        } catch (FileNotFoundException e) {
            LogUtils.info(TAG, "the publickey file is not exist");
            result = null;
        } catch (IOException e) {
            LogUtils.info(TAG, "read the publickey file has IOException");
            result = null;
        } finally {
            // The reader stays null when opening failed, so there is nothing to close.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    LogUtils.error(TAG, e1.getMessage());
                }
            }
        }
        return result;
    }

    /**
     * Parses the package's first signing signature as an X.509 certificate. Returns null when the
     * package is unknown, lists no signatures, or its bytes don't parse.
     */
    private static final Certificate getPackageCertificate(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException ignored) {
            packageInfo = null;
        }
        if (packageInfo == null || packageInfo.signatures.length <= 0) {
            LogUtils.error(TAG, "Failed to get application signature certificate.");
            return null;
        }
        final byte[] certificateBytes = packageInfo.signatures[0].toByteArray();
        InputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(certificateBytes);
            final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            return certificateFactory.generateCertificate(inputStream);
        } catch (CertificateException exception) {
            LogUtils.error(TAG, "Failed to get application signature certificate.", exception);
            LogUtils.error(TAG, "Failed to get application signature certificate.");
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The fingerprint is SHA256.digest of the certificate's encoded bytes, turned into a string by
     * HEX.encodeHexString; a null certificate gives null.
     */
    private static final String getPackageFingerprint(Context context, String packageName) {
        final Certificate certificate = getPackageCertificate(context, packageName);
        if (null == certificate) {
            return null;
        }
        try {
            final byte[] encoded = certificate.getEncoded();
            final byte[] packageFingerprint = SHA256.digest(encoded);
            return HEX.encodeHexString(packageFingerprint, true);
        } catch (CertificateEncodingException exception) {
            LogUtils.error(TAG, "Failed to get application signature certificate fingerprint.", exception);
            return null;
        }
    }

    private static final RSAPublicKey getPublicKey(Context context) {
        final String publicKeyStr = getFromAssets(context);
        if (publicKeyStr == null) {
            return null;
        }
        try {
            // The assets text is read as a base-16 modulus. Any parse or key-building failure,
            // such as a non-hex character, is caught and yields null.
            final BigInteger modulus = new BigInteger(publicKeyStr, 16); 
            final BigInteger exponent = new BigInteger(public_exponent);
            final RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, exponent);
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return (RSAPublicKey) keyFactory.generatePublic(rsaPublicKeySpec);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Returns the string meta-data stored under sensorpro-signature, or null when the package, its
     * meta-data bundle or that key is absent.
     */
    private static final String getPackageHsfSignature(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            final ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return null;
            }
            if (appInfo.metaData == null) {
                return null;
            }
            LogUtils.info(TAG, "appInfo className" + appInfo.className + " processName" + appInfo.processName);
            LogUtils.info(TAG, "appInfo.metaData " + appInfo.metaData);
            LogUtils.info(TAG, "ackageHsfSignature " + appInfo.metaData.getString(NAME_HSF_SIGNATURE));
            return appInfo.metaData.getString(NAME_HSF_SIGNATURE);
        } catch (PackageManager.NameNotFoundException exception) {
            LogUtils.error(TAG, "Failed to get the application HSF signature.", exception);
        }
        return null;
    }

    /**
     * When the isCheckJoinResearch resource equals "0" the check is skipped and the flag becomes
     * true. Otherwise the flag is true only if this user's stored session has consented set to
     * TRUE.
     */
    public static final void buildHiResearchAuth(Context context, String pUserID){
        if(!"0".equals(context.getString(R.string.isCheckJoinResearch))) {
            // Preferences are kept per user: user ID u7 reads the file accounts_u7.
            final SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_FILE + "_" + pUserID, Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                // A missing session gives "", which Gson parses to null, so control lands in the
                // false branch below.
                final String userSessionStr = sharedPreferences.getString("session", "");
                final Gson userSessionDecoder = new Gson();
                UserSessionInfo userSessionInfo = (UserSessionInfo) userSessionDecoder.fromJson(userSessionStr, UserSessionInfo.class);
                if (userSessionInfo != null) {
                    // A null consented, as from JSON that sets it to null, counts as not
                    // consented.
                    if (userSessionInfo.consented != null && userSessionInfo.consented == true) {
                        isJoinHiResearchStatus = true;
                        return;
                    } else {
                        isJoinHiResearchStatus = false;
                        return;
                    }
                } else {
                    isJoinHiResearchStatus = false;
                    return;
                }
            } else {
                isJoinHiResearchStatus = false;
                return;
            }
        } else {
            isJoinHiResearchStatus = true;
        }
    }

    public static final boolean isJoinHiResearchStatus() {
        return isJoinHiResearchStatus;
    }

    public static final boolean isAuthValidStatus() {
        return authValidStatus;
    }

    /**
     * The checks run in order and the first failure returns false. These early returns leave
     * authValidStatus at its previous value; only the final verification writes it.
     */
    public static final boolean verify(Context context, String pUserID) {
        final String packageName = context.getPackageName();
        if (!verifyPackageNameByUid(context, packageName)) {
            LogUtils.error(TAG, "Enter verifyPackageNameByUid false");
            return false;
        }
        final String packageFingerprint = getPackageFingerprint(context, packageName);
        if (TextUtils.isEmpty(packageFingerprint)) {
            return false;
        }
        final String packageHsfSignature = getPackageHsfSignature(context, packageName);
        if (TextUtils.isEmpty(packageHsfSignature)) {
            return false;
        }
        final RSAPublicKey publicKey = getPublicKey(context);
        if (null == publicKey) {
            return false;
        }
        try {
            // NONEwithRSA verifies the raw bytes without hashing them first. The two update calls
            // feed the package name and then the fingerprint, so the signature must cover exactly
            // that byte sequence in that order.
            final java.security.Signature signature = java.security.Signature.getInstance("NONEwithRSA");
            signature.initVerify(publicKey);
            signature.update(packageName.getBytes(Charset.defaultCharset()));
            signature.update(packageFingerprint.getBytes(Charset.defaultCharset()));
            // The meta-data value is Base64-decoded into signature bytes before verification.
            authValidStatus = signature.verify(Base64.decode(packageHsfSignature, Base64.DEFAULT));
            LogUtils.info(TAG, "verify sensorpro-signature result:", authValidStatus);

        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException exception) {
            LogUtils.error(TAG, "Failed to verify sensorpro-signature.", exception);
            LogUtils.error(TAG, "Failed to verify sensorpro-signature.");
            return false;
        }
        return authValidStatus;

    }

    /**
     * Checks that packageName is one of the packages sharing the UID from Binder.getCallingUid;
     * outside an incoming binder call, that UID is this process's own. A null package list counts
     * as no match.
     */
    private static boolean verifyPackageNameByUid(Context context, String packageName) {
        String[] packagesForUid = context.getPackageManager().getPackagesForUid(Binder.getCallingUid());
        boolean isMatch = false;
        if (packagesForUid != null) {
            for (String str : packagesForUid) {
                if (packageName.equals(str)) {
                    isMatch = true;
                    break;
                }
            }
        }
        if (isMatch) {
            LogUtils.info(TAG, "Enter verifyPackageNameByUid true");
        } else {
            LogUtils.info(TAG, "Enter verifyPackageNameByUid false");
        }
        return isMatch;
    }



    /**
     * This is a non-static inner class with a private constructor. Instances come only from
     * Gson, and consented defaults to FALSE.
     */
    public class UserSessionInfo {

        /**
         * buildHiResearchAuth reads this field directly; only a non-null TRUE sets the join flag.
         */
        private Boolean consented = Boolean.FALSE;

        private UserSessionInfo() {}

    }


}
