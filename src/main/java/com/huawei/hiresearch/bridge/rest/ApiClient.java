/*
 * Builds Retrofit service proxies for the Bridge REST API, each on its own newly built OkHttp
 * client. Every public factory picks converter factories and an interceptor list, then goes
 * through getHttpClientBuilder for timeouts, optional certificate pinning and the shared header,
 * warning and logging interceptors, and through getRetrofit for base URL, converters and the
 * RxJava2 call adapter. The authenticated variants share one UserSessionInfoManager, created
 * lazily from a plain AuthenticationApi client and passed to the session, authentication and error
 * interceptors. A manager given through setSessionProviders before the first authenticated client
 * is built replaces the lazy one.
 */
package com.huawei.hiresearch.bridge.rest;

import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.config.HttpClientConfig;
import com.huawei.hiresearch.bridge.rest.api.AuthenticationApi;
import com.huawei.hiresearch.bridge.rest.interceptors.AuthenticationHandler;
import com.huawei.hiresearch.bridge.rest.interceptors.AuthenticatorInterceptor;
import com.huawei.hiresearch.bridge.rest.interceptors.ErrorResponseInterceptor;
import com.huawei.hiresearch.bridge.rest.interceptors.HeaderInterceptor;
import com.huawei.hiresearch.bridge.rest.interceptors.LoggingInterceptor;
import com.huawei.hiresearch.bridge.rest.interceptors.UserSessionInterceptor;
import com.huawei.hiresearch.bridge.rest.interceptors.WarningHeaderInterceptor;
import com.huawei.hiresearch.bridge.util.NobodyConverterFactory;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 *
 * ApiClient
 */
public class ApiClient {
    /**
     * One instance is shared by every client this class builds.
     */
    public static final Interceptor WARNING_INTERCEPTOR = new WarningHeaderInterceptor();
    public static final String TAG = ApiClient.class.getSimpleName();
    /**
     * All three pins are attached to the same host; a connection passes if its chain matches any
     * one of them.
     */
    public static final String PINS1 = "sha256/j+3QdAFOdGpkd6N7yyRWgNoXF3We0dljJPyy87+nZWg=";
    public static final String PINS2 = "sha256/hETpgVvaLC0bvcGG3t0cuqiHvr4XyP2MTwCiqhgRWwU=";
    public static final String PINS3 = "sha256/cGuxAXyFXFkWm61cF4HPWX8S0srS9j0aSqN0k4AP+4A=";
    /**
     * Added last to every chain, so it sees the request after the header and warning interceptors
     * have changed it.
     */
    public static final Interceptor LOGGING_INTERCEPTOR = new LoggingInterceptor();

    public final BridgeConfig bridgeConfig;

    public final HttpClientConfig httpClientConfig;

    /**
     * Null until set or lazily filled by the two-argument private getClientWithInterceptors; each
     * client captures whatever value is current when it is built.
     */
    public UserSessionInfoManager sessionProviders;

    public ApiClient(BridgeConfig bridgeConfig, HttpClientConfig httpClientConfig) {
        this.bridgeConfig = bridgeConfig;
        this.httpClientConfig = httpClientConfig;
    }

    private Retrofit getRetrofit(OkHttpClient httpClient, List<Converter.Factory> customFactories) {
        // Changes the dispatcher of the client just built and returns the same instance.
        httpClient = adaptWeakNetwork(httpClient);
        Retrofit.Builder retrofitBuilder = getRetrofitBuilder()
                .baseUrl(bridgeConfig.getBaseUrl())
                .client(httpClient);
        // With null factories only Retrofit's built-in converters remain, and
        // NobodyConverterFactory is not added either.
        if (customFactories != null) {
            // Retrofit tries converter factories in the order added, so this one gets first pick,
            // e.g. Nobody before Gson.
            retrofitBuilder.addConverterFactory(NobodyConverterFactory.create());
            for (Converter.Factory factory : customFactories) {
                retrofitBuilder.addConverterFactory(factory);
            }
        }
        Retrofit retrofit = retrofitBuilder
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    private Retrofit.Builder getRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    private OkHttpClient.Builder getHttpClientBuilder(List<Interceptor> customInterceptors) {
        // A new builder per call gives each client its own dispatcher and connection pool.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // certificate pinning is applied only in environment 2
        if (bridgeConfig.getEnv() == 2) {
            String host;
            if (bridgeConfig.getBaseUrl() != null) {
                try {
                    host = new URL(bridgeConfig.getBaseUrl()).getHost();
                } catch (MalformedURLException e) {
                    // A malformed or null base URL falls back to an empty host pattern.
                    host = "";
                }
            } else {
                host = "";
            }
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add(host, PINS1, PINS2, PINS3)
                    .build();
            builder.certificatePinner(certificatePinner);
        }
        // Each timeout carries its own unit from the config.
        builder.connectTimeout(httpClientConfig.getConnectTimeout(), httpClientConfig.getConnectTimeoutUnit())
                .readTimeout(httpClientConfig.getReadTimeout(), httpClientConfig.getReadTimeoutUnit())
                .writeTimeout(httpClientConfig.getWriteTimeout(), httpClientConfig.getWriteTimeoutUnit());

        // Caller interceptors are added before the header, warning and logging ones, so they run
        // first on the request.
        if (customInterceptors != null) {
            for (Interceptor interceptor : customInterceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        builder.addInterceptor(new HeaderInterceptor(bridgeConfig.getUserAgent(), bridgeConfig.getAcceptLanguage(),
                bridgeConfig.getProjectCode()))
                .addInterceptor(WARNING_INTERCEPTOR)
                .addInterceptor(LOGGING_INTERCEPTOR);
        return builder;
    }

    /**
     * 获取接口实例。
     *
     * @param clazz 对应的API接口类型
     * @param <T> 范型
     * @return 接口实例
     */

    public <T> T getClient(Class<T> clazz) {
        // Fails before any client is built.
        Objects.requireNonNull(clazz);
        List<Converter.Factory> factoryList = new ArrayList<>();
        factoryList.add(GsonConverterFactory.create(GsonUtils.GSON));

        // sessionProviders may still be null here, as when this runs from the lazy creation at
        // 204.
        ErrorResponseInterceptor errorResponseInterceptor = new ErrorResponseInterceptor(sessionProviders);
        List<Interceptor> interceptorList = new ArrayList<>();
        interceptorList.add(errorResponseInterceptor);

        // This client has no authenticator and no session interceptor.
        OkHttpClient httpClient = getHttpClientBuilder(interceptorList).build();
        return getRetrofit(httpClient, factoryList).create(clazz);
    }

    /**
     * 获取带鉴权拦截器的接口实例。
     *
     * @param clazz 对应的API接口类型
     * @param <T> 范型
     * @return 接口实例
     */
    public <T> T getClientWithInterceptors(Class<T> clazz) {
        List<Converter.Factory> factoryList = new ArrayList<>();
        factoryList.add(GsonConverterFactory.create(GsonUtils.GSON));
        return getClientWithInterceptors(clazz, factoryList);
    }

    /**
     * 获取带鉴权拦截器的接口实例。
     *
     * @param clazz 对应的API接口类型
     * @param <T> 范型
     * @return 接口实例
     */
    public <T> T getClientWithInterceptorsNoConvertor(Class<T> clazz) {
        List<Converter.Factory> factoryList = new ArrayList<>();
        // Scalars hands String and primitive bodies through as raw text instead of parsing JSON.
        factoryList.add(ScalarsConverterFactory.create());
        return getClientWithInterceptors(clazz, factoryList);
    }


    /**
     * 获取自定义鉴权拦截器的接口实例。
     *
     * @param clazz 对应的API接口类型
     * @param authenticationHandler 业务层可以传入自定义的token拦截器
     * @param customFactories 自定义的转换器
     * @param customInterceptors 自定义的拦截器
     * @param <T> 范型
     * @return 接口实例
     */
    public <T> T getCustomClientWithInterceptors(Class<T> clazz, AuthenticatorInterceptor authenticationHandler,
        List<Converter.Factory> customFactories, List<Interceptor> customInterceptors) {
        // customInterceptors must be non-null because it is copied at 246; null customFactories
        // leaves only the built-in converters.
        return getClientWithInterceptors(clazz, authenticationHandler, customFactories, customInterceptors);
    }

    public UserSessionInfoManager getUserSessionInfoProvider() {
        return sessionProviders;
    }

    public void setSessionProviders(UserSessionInfoManager sessionProviders) {
        this.sessionProviders = sessionProviders;
    }

    /**
     * 获取自定义鉴权拦截器的接口实例。
     *
     * @param clazz 对应的API接口类型
     * @param authenticationHandler 业务层可以传入自定义的token拦截器
     * @param customInterceptors 自定义的拦截器
     * @param <T> 范型
     * @return 接口实例
     */
    public <T> T getCustomClientWithInterceptors(Class<T> clazz, AuthenticatorInterceptor authenticationHandler,
        List<Interceptor> customInterceptors) {
        List<Converter.Factory> factoryList = new ArrayList<>();
        factoryList.add(GsonConverterFactory.create(GsonUtils.GSON));
        return getClientWithInterceptors(clazz, authenticationHandler, factoryList, customInterceptors);
    }


    private <T> T getClientWithInterceptors(Class<T> clazz, List<Converter.Factory> customFactories) {
        // The lock makes concurrent first callers create just one manager.
        synchronized (this) {
            if (sessionProviders == null) {
                sessionProviders = new UserSessionInfoManager(getClient(AuthenticationApi.class));
            }
        }
        // An empty list still passes the null check in getRetrofit, so NobodyConverterFactory is
        // added.
        if (customFactories == null) {
            customFactories = new ArrayList<>();
        }
        // Both interceptors wrap the same manager, so session state read by one is what the other
        // refreshes.
        UserSessionInterceptor userSessionInterceptor = new UserSessionInterceptor(sessionProviders);
        AuthenticationHandler authenticationHandler = new AuthenticationHandler(sessionProviders);

        List<Interceptor> customInterceptorList = new ArrayList<>();

        customInterceptorList.add(userSessionInterceptor);
        customInterceptorList.add(authenticationHandler);
        // The inner method finds the handler in this list and does not add it a second time.
        return getClientWithInterceptors(clazz, authenticationHandler, customFactories, customInterceptorList);
    }

    /**
     * 获取自定义接口实例。
     *
     * @param clazz 对应的API接口类型
     * @param authenticationHandler 业务层可以传入自定义的token拦截器
     * @param <T> 范型
     * @return 接口实例
     */
    public <T> T getCustomClientWithInterceptors(Class<T> clazz, AuthenticatorInterceptor authenticationHandler) {
        List<Converter.Factory> factoryList = new ArrayList<>();
        factoryList.add(GsonConverterFactory.create(GsonUtils.GSON));
        List<Interceptor> interceptorList = new ArrayList<>();
        // A null handler gives an empty caller list and, at 252, no authenticator.
        if (authenticationHandler != null) {
            interceptorList.add(authenticationHandler);
        }
        return getClientWithInterceptors(clazz, authenticationHandler, factoryList, interceptorList);
    }



    private <T> T getClientWithInterceptors(Class<T> clazz, AuthenticatorInterceptor authenticationHandler,
        List<Converter.Factory> customFactories, List<Interceptor> customInterceptors) {
        // The custom paths read the field as is and never trigger the lazy creation.
        ErrorResponseInterceptor errorResponseInterceptor = new ErrorResponseInterceptor(sessionProviders);

        // A copy is added to, so the caller's list is left as it was given.
        customInterceptors = new ArrayList<>(customInterceptors);
        customInterceptors.add(errorResponseInterceptor);
        // For example, a caller list [A] with handler H becomes [A, ErrorResponse, H], while [H]
        // stays [H, ErrorResponse].
        if (authenticationHandler != null && !customInterceptors.contains(authenticationHandler)) {
            customInterceptors.add(authenticationHandler);
        }
        OkHttpClient.Builder httpClientBuilder = getHttpClientBuilder(customInterceptors);
        if (authenticationHandler != null) {
            // OkHttp calls the authenticator when a response is 401, letting the handler supply a
            // retried request.
            httpClientBuilder.authenticator(authenticationHandler);
        }
        OkHttpClient httpClient = httpClientBuilder.build();
        return getRetrofit(httpClient, customFactories).create(clazz);
    }

    private OkHttpClient adaptWeakNetwork(OkHttpClient httpClient) {
        // OkHttp enables connection-failure retry by default and nothing here disables it.
        if (httpClient.retryOnConnectionFailure()) {
            // The limits apply to this client's own dispatcher, not across clients.
            httpClient.dispatcher().setMaxRequests(httpClientConfig.getMaxRequests());
            httpClient.dispatcher().setMaxRequestsPerHost(httpClientConfig.getMaxRequestsPerHost());
        } else {
            // Only logs; the client is returned with default dispatcher limits.
            Logger.d(TAG, "retryOnConnectionFailure", "fail");
        }
        return httpClient;
    }
}
