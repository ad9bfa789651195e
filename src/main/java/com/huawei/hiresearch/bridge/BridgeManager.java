/*
 * Builds one study project's REST client and the services and providers that sit on it, all from
 * one configuration. Each service receives the shared ApiClient and, where needed, the account DAO
 * opened for the project code. Each provider wraps the services it needs, so providers share the
 * same service instances. Everything is built once in the constructor and exposed through final
 * fields and a few getters.
 */
package com.huawei.hiresearch.bridge;

import android.content.Context;

import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.config.HttpClientConfig;
import com.huawei.hiresearch.bridge.provider.AuthenticationProvider;
import com.huawei.hiresearch.bridge.provider.BridgeDataProvider;
import com.huawei.hiresearch.bridge.provider.CommonProvider;
import com.huawei.hiresearch.bridge.provider.MedicalReportsProvider;
import com.huawei.hiresearch.bridge.provider.PersonalInfomationProvider;
import com.huawei.hiresearch.bridge.provider.StudyProjectProvider;
import com.huawei.hiresearch.bridge.rest.ApiClient;
import com.huawei.hiresearch.bridge.service.AuthenticationService;
import com.huawei.hiresearch.bridge.service.BridgeService;
import com.huawei.hiresearch.bridge.service.CommonService;
import com.huawei.hiresearch.bridge.service.DataUploadService;
import com.huawei.hiresearch.bridge.service.MedicalReportsService;
import com.huawei.hiresearch.bridge.storage.file.UserAccountDao;

import io.reactivex.Observable;

/**
 * One study project: its REST client, services and providers, wired from its configuration.
 */
public class BridgeManager {
    /**
     * The configuration the client and services were built from; its project code also opens the
     * account store.
     */
    public final BridgeConfig bridgeConfig;

    public final ApiClient apiClient;

    public final UserAccountDao userAccountDao;

    public final AuthenticationService authenticationService;

    public final BridgeService bridgeService;

    public final CommonService commonService;

    public final DataUploadService dataUploadService;

    public final MedicalReportsService medicalReportsService;

    public final AuthenticationProvider authenticationProvider;

    public final StudyProjectProvider studyProjectProvider;

    public final CommonProvider commonProvider;

    public final PersonalInfomationProvider personalInfomationProvider;

    public final MedicalReportsProvider medicalReportsProvider;

    public final BridgeDataProvider bridgeDataProvider;

    public BridgeManager(Context context, HttpClientConfig httpClientConfig, BridgeConfig bridgeConfig) {
        this.bridgeConfig = bridgeConfig;
        // Built first, because every service below takes it.
        this.apiClient = new ApiClient(bridgeConfig, httpClientConfig);
        // Account storage is opened for this project's code.
        this.userAccountDao = new UserAccountDao(context, bridgeConfig.getProjectCode());
        this.authenticationService = new AuthenticationService(apiClient, userAccountDao);
        // Takes the configuration as well as the client and DAO, unlike the authentication
        // service, which takes only the client and DAO.
        this.bridgeService = new BridgeService(apiClient, bridgeConfig, userAccountDao);
        // the session manager exists once the first authenticated client is built
        apiClient.getUserSessionInfoProvider().setUserAccountDao(userAccountDao);
        this.commonService = new CommonService(apiClient);
        this.dataUploadService = new DataUploadService(apiClient, bridgeConfig);
        this.medicalReportsService = new MedicalReportsService(apiClient);
        // Providers are built after all services, since each one takes service instances; they get
        // the context passed to this manager.
        this.authenticationProvider = new AuthenticationProvider(context, authenticationService);
        this.studyProjectProvider = new StudyProjectProvider(context, authenticationService, commonService,
                bridgeService);
        this.commonProvider = new CommonProvider(context, commonService, bridgeService);
        this.personalInfomationProvider = new PersonalInfomationProvider(context, bridgeService);
        this.medicalReportsProvider = new MedicalReportsProvider(context, medicalReportsService);
        // Takes four services plus the configuration, the same instances the other providers hold.
        this.bridgeDataProvider = new BridgeDataProvider(context, authenticationService, commonService,
                bridgeService, dataUploadService, bridgeConfig);
    }

    public BridgeConfig getBridgeConfig() {
        return bridgeConfig;
    }

    public BridgeService getBridgeService() {
        return bridgeService;
    }

    public AuthenticationProvider getAuthenticationProvider() {
        return authenticationProvider;
    }

    public StudyProjectProvider getStudyProjectProvider() {
        return studyProjectProvider;
    }

    public BridgeDataProvider getBridgeDataProvider() {
        return bridgeDataProvider;
    }

    /**
     * Joins the study of this project for the signed-in user.
     *
     * @return emits the JoinInfoResp
     */
    public Observable join() {
        // Delegates to this project's StudyProjectProvider and returns its Observable unchanged.
        return studyProjectProvider.join();
    }
}
