/*
 * Stores one account's sign-in and session data as JSON values through the inherited setValue and
 * getValue, in a preferences store named "accounts_" plus the account id. A sign-in takes two
 * entries: a DAOType carrying the concrete class name under KEY_SIGN_IN_TYPE, and the object
 * itself under KEY_SIGN_IN. getKeySign reads the type entry first and uses its name to choose the
 * class to deserialize into, so both entries must be written and cleared together. Session info
 * needs only its own key, with no type record.
 */
package com.huawei.hiresearch.bridge.storage.file;

import org.apache.commons.lang3.StringUtils;

import android.content.Context;

import com.huawei.hiresearch.bridge.model.authentication.HWMobileSignIn;
import com.huawei.hiresearch.bridge.model.authentication.HWSignIn;
import com.huawei.hiresearch.bridge.model.authentication.MobileSignIn;
import com.huawei.hiresearch.bridge.model.authentication.SignIn;
import com.huawei.hiresearch.bridge.model.authentication.UserSessionInfo;
import com.huawei.hiresearch.common.storage.file.DAOType;
import com.huawei.hiresearch.common.storage.file.SharedPreferencesJsonDAO;

/**
 * 用户账号
 */
public class UserAccountDao extends SharedPreferencesJsonDAO {
    public static final String PREFERENCES_FILE = "accounts";
    public static final String KEY_SIGN_IN = "signIn";
    public static final String KEY_SESSION_INFO = "session";
    public static final String KEY_SIGN_IN_TYPE = "signInType";

    public UserAccountDao(Context context, String accountId) {
        // Appending the account id gives each account a separate store, so two accounts never
        // share sign-in or session entries.
        super(context, "accounts_" + accountId);
    }

    /**
     * 清空登录信息
     */
    public void clearKeySignIn() {
        // Blanks the type entry along with the sign-in so the two entries stay in step, as
        // setKeySignIn(null) also does.
        setValue(KEY_SIGN_IN_TYPE, "");
        setValue(KEY_SIGN_IN, "");
    }

    /**
     * 清空用户会话信息
     */
    public void clearUserSessionInfo() {
        setValue(KEY_SESSION_INFO, "");
    }

    /**
     * 获取登录信息
     *
     * @return SignIn
     */
    public SignIn getKeySign() {
        DAOType daoType = getValue(KEY_SIGN_IN_TYPE, DAOType.class);
        // No type record or an empty type name means nothing usable is stored, so null is
        // returned.
        if (daoType == null || StringUtils.isEmpty(daoType.getTypName())) {
            return null;
        }

        // Matching is on the exact class name the setters record via getClass().getName(); a
        // subclass instance stored through setKeyHWSignIn records its own name, matches no branch
        // here, and ends at the final null.
        if (daoType.getTypName().equals(HWSignIn.class.getName())) {
            return getValue(KEY_SIGN_IN, HWSignIn.class);
        } else if (daoType.getTypName().equals(MobileSignIn.class.getName())) {
            return getValue(KEY_SIGN_IN, MobileSignIn.class);
        } else if (daoType.getTypName().equals(HWMobileSignIn.class.getName())) {
            return getValue(KEY_SIGN_IN, HWMobileSignIn.class);
        }
        return null;
    }

    /**
     * 获取用户会话信息
     *
     * @return UserSessionInfo
     */
    public UserSessionInfo getUserSessionInfo() {
        return getValue(KEY_SESSION_INFO, UserSessionInfo.class);
    }

    /**
     * 设置登录信息
     *
     * @param hwSignIn HWSignIn
     */
    public void setKeyHWSignIn(HWSignIn hwSignIn) {
        if (hwSignIn != null) {
            setValue(KEY_SIGN_IN_TYPE, new DAOType(hwSignIn.getClass().getName()), DAOType.class);
            setValue(KEY_SIGN_IN, hwSignIn, HWSignIn.class);
        }
    }

    /**
     * 设置登录信息
     *
     * @param mobileSignIn MobileSignIn
     */
    public void setKeyMobileSignIn(MobileSignIn mobileSignIn) {
        if (mobileSignIn != null) {
            setValue(KEY_SIGN_IN_TYPE, new DAOType(mobileSignIn.getClass().getName()), DAOType.class);
            setValue(KEY_SIGN_IN, mobileSignIn, MobileSignIn.class);
        }
    }

    /**
     * 设置登录信息
     *
     * @param hwSignIn HWMobileSignIn
     */
    public void setKeyMobileSignIn(HWMobileSignIn hwSignIn) {
        if (hwSignIn != null) {
            setValue(KEY_SIGN_IN_TYPE, new DAOType(hwSignIn.getClass().getName()), DAOType.class);
            setValue(KEY_SIGN_IN, hwSignIn, HWMobileSignIn.class);
        }
    }

    /**
     * 设置登录信息
     *
     * @param signIn SignIn
     */
    public void setKeySignIn(SignIn signIn) {
        if (signIn == null) {
            setValue(KEY_SIGN_IN_TYPE, "");
            setValue(KEY_SIGN_IN, "");
        } else if (signIn instanceof HWSignIn) {
            setKeyHWSignIn((HWSignIn) signIn);
        } else if (signIn instanceof MobileSignIn) {
            setKeyMobileSignIn((MobileSignIn) signIn);
        } else if (signIn instanceof HWMobileSignIn) {
            setKeyMobileSignIn((HWMobileSignIn) signIn);
        }
    }

    /**
     * 设置用户会话信息
     *
     * @param sessionInfo UserSessionInfo
     */
    public void setUserSessionInfo(UserSessionInfo sessionInfo) {
        setValue(KEY_SESSION_INFO, sessionInfo, UserSessionInfo.class);
    }
}
