package com.huawei.hiresearch.bridge.rest.api;

import U8.d_2;

import com.huawei.hiresearch.bridge.model.authentication.HwAccountSignInReq;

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
    Call signInByHWAccount(@Body HwAccountSignInReq signIn, @Header("accessToken") String accessToken);

    /**
     * Sign in using hwAccessToken
     *
     * @param signIn Body with credentials
     * @return credentials (sessionToken associated to the health code)
     */
    @POST("kitauthservices/v1/auth/hwAccountSignIn")
    d_2 signInByHWAccountInfo(@Body HwAccountSignInReq signIn, @Header("accessToken") String accessToken);

    /**
     * Refresh sessionToken using reauthToken
     *
     * @param refreshToken refresh token
     * @param bridgeSession bridge session
     * @return Call for session
     */
    @POST("kitauthservices/v1/auth/refresh")
    Call refreshToken(@Header("bridgeSession") String refreshToken,
                     @Header("accessToken") String bridgeSession);

    /**
     * Refresh sessionToken option using reauthToken
     *
     * @param refreshToken refresh token
     * @param bridgeSession bridge session
     * @return Call for session
     */
    @POST("kitauthservices/v1/auth/refresh/option")
    Call refreshOption(@Header("Health-Code") String refreshToken,
                      @Header("accessToken") String bridgeSession);
}
