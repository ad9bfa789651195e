/*
 * Holds the settings a bridge client needs: the app context, access token, project code and name,
 * environment flag, service base URL and upload settings. Setters for the base URL, project code
 * and project name ignore empty values, and setEnv picks the base URL from app resources. Several
 * getters fill in defaults on first read and store them. getUserAgent combines the study name,
 * versions and device details into one string.
 */
package com.huawei.hiresearch.bridge.config;

import org.apache.commons.lang3.StringUtils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hiresearch.research.AppResources;

/**
 * Bridge client config. Use this to pass config to bridge client.
 *
 */
public class BridgeConfig {

    public static final String DEFAULTACCEPTLANGUAGE = "zh-cn";

    /**
     * applicationContext
     */
    public final Context applicationContext;

    /**
     * 授权令牌
     */
    public String accessToken;

    /**
     * 项目编码
     */
    public String projectCode;

    /**
     * 环境标志   测试环境 或 正式环境
     */
    public int env = 2;

    /**
     * 基础url
     */
    public String bridgeServiceBaseUrl;

    /**
     * 上传配置
     */
    public UploadClientConfiguration uploadClientConfiguration;

    /**
     * 研究名称
     */
    public String projectName;

    /**
     * 参数构造器
     *
     * @param applicationContext1 上下文
     */

    public BridgeConfig(Context applicationContext1) {
        // Keeps the application-level context rather than the one passed in, then starts on the
        // production URL, which matches the default env of 2.
        applicationContext = applicationContext1.getApplicationContext();
        setBaseUrl(applicationContext1.getString(AppResources.string.url_production));
    }

    private String capitalize(String str) {
        // Null or empty input gives an empty string; otherwise only the first character is
        // upper-cased.
        if ((str == null) || (str.length() == 0)) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    /**
     * 获取语言区域
     *
     * @return String
     */
    public String getAcceptLanguage() {
        // toLanguageTags joins all configured locales with commas, for example zh-CN,en-US, so the
        // result can hold more than one tag; the getLocales call needs API level 24 or higher.
        String locale = applicationContext.getResources().getConfiguration().getLocales().toLanguageTags();
        return locale;
    }

    /**
     * 获取授权
     *
     * @return String
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * 获取上下文
     *
     * @return Context
     */
    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * 获取基础URL
     *
     * @return String
     */
    public String getBaseUrl() {
        return bridgeServiceBaseUrl;
    }

    /**
     * 获取设备类型
     *
     * @return String
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        // Empty Build values fall back to Unknown and Android, so the name is never blank.
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = "Unknown";
        }
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            model = "Android";
        }

        // Avoids repeating the maker: manufacturer acme with model acme X1 gives Acme X1, and with
        // model X1 also gives Acme X1. The prefix test is case-sensitive, so ACME with acme X1
        // gives ACME acme X1.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * 获取环境
     *
     * @return int 1 测试， 2 正式
     */
    public int getEnv() {
        return env;
    }

    /**
     * 获取项目编码
     *
     * @return String
     */
    public String getProjectCode() {
        return projectCode;
    }

    /**
     * 获取研究名称
     *
     * @return String
     */
    public String getStudyName() {
        // An empty name is replaced by Test Study and stored, so later reads return it directly.
        if (StringUtils.isEmpty(projectName)) {
            projectName = "Test Study";
        }
        return projectName;
    }

    /**
     * 取配置
     *
     * @return 配置
     */
    public UploadClientConfiguration getUploadClientConfiguration() {
        // Created on first read with 30000 ms connection and socket timeouts, 5 concurrent
        // requests, 2 retries and HttpDNS on, then cached, so changes made to the returned object
        // persist.
        if (uploadClientConfiguration == null) {
            uploadClientConfiguration = new UploadClientConfiguration(30 * 1000, 30 * 1000, 5, 2, true);
        }
        return uploadClientConfiguration;
    }

    /**
     * 获取sdk版本
     *
     * @return 大于 0
     */
    public int getSdkVersion() {
        return 2;
    }

    /**
     * 获取app版本
     *
     * @return 大于 0
     */
    public int getAppVersion() {
        return 1;
    }

    /**
     * 获取userAgent信息
     *
     * @return String
     */
    public final String getUserAgent() {
        String studyName = getStudyName();
        // With the defaults this yields Test Study/1 (Acme X1; Android 12) BridgeSDK/2, where 12
        // stands for the OS release.
        return studyName + "/" + getAppVersion() + " (" + getDeviceName() + ";" + " Android " + Build.VERSION.RELEASE + ") "
                + "BridgeSDK/" + getSdkVersion();
    }

    /**
     * 保存access token
     *
     * @param accessToken1 授权令牌
     */
    public void setAccessToken(String accessToken1) {
        this.accessToken = accessToken1;
    }

    /**
     * 设置基础url
     *
     * @param baseUrl baseurl
     */
    public void setBaseUrl(String baseUrl) {
        // Null or empty URLs are ignored and the previous base URL stays.
        if (!StringUtils.isEmpty(baseUrl)) {
            bridgeServiceBaseUrl = baseUrl;
        }
    }

    /**
     * 设置环境类型
     *
     * @param buildEnv 环境
     */
    public void setEnv(int buildEnv) {
        env = buildEnv;
        // Only 1 selects the beta URL; any other value selects production, while env keeps the
        // number exactly as given.
        if (env == 1) {
            setBaseUrl(applicationContext.getString(AppResources.string.url_beta));
        } else {
            setBaseUrl(applicationContext.getString(AppResources.string.url_production));
        }
    }

    /**
     * 设置项目编码
     *
     * @param project_code projectcode
     */
    public void setProjectCode(String project_code) {
        // Null or empty values are ignored, so a project code once set cannot be cleared here.
        if (!StringUtils.isEmpty(project_code)) {
            projectCode = project_code;
        }
    }

    /**
     * 设置projectname
     *
     * @param name projectname
     */
    public void setProjectName(String name) {
        // As with the project code, an empty name is ignored; if none was ever set, getStudyName
        // supplies Test Study.
        if (!StringUtils.isEmpty(name)) {
            projectName = name;
        }
    }

    /**
     * 设置配置
     *
     * @param uploadClientConfiguration1 配置
     */
    public void setUploadClientConfiguration(UploadClientConfiguration uploadClientConfiguration1) {
        this.uploadClientConfiguration = uploadClientConfiguration1;
    }
}
