package com.huawei.hiresearch.bridge.rest.api;

import io.reactivex.Observable;

import com.huawei.hiresearch.bridge.model.authentication.HwAccountSignInReq;

import com.huawei.hiresearch.bridge.model.authentication.UserSessionInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Authentication api
 */
public interface AuthenticationApi {

    /**
     * Sign in using hwAccessToken
     *
     * @param signIn Body with credentials
     * @return Call for credentials (sessionToken associated to the health code)
     */
    @POST("kitauthservices/v1/auth/hwAccountSignIn")
    Call<UserSessionInfo> signInByHWAccount(@Body HwAccountSignInReq signIn, @Header("accessToken") String accessToken);

    /**
     * Sign in using hwAccessToken
     *
     * @param signIn Body with credentials
     * @return credentials (sessionToken associated to the health code)
     */
    @POST("kitauthservices/v1/auth/hwAccountSignIn")
    Observable<UserSessionInfo> signInByHWAccountInfo(@Body HwAccountSignInReq signIn, @Header("accessToken") String accessToken);

    /**
     * Refresh sessionToken using reauthToken
     *
     * @param refreshToken refresh token
     * @param bridgeSession bridge session
     * @return Call for session
     */
    @POST("kitauthservices/v1/auth/refresh")
    Call<UserSessionInfo> refreshToken(@Header("bridgeSession") String refreshToken,
                     @Header("accessToken") String bridgeSession);

    /**
     * Refresh sessionToken option using reauthToken
     *
     * @param refreshToken refresh token
     * @param bridgeSession bridge session
     * @return Call for session
     */
    @POST("kitauthservices/v1/auth/refresh/option")
    Call<UserSessionInfo> refreshOption(@Header("Health-Code") String refreshToken,
                      @Header("accessToken") String bridgeSession);
}
