package com.huawei.hiresearch.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.huawei.hiresearch.bridge.model.authentication.HwAccountSignInReq;
import com.huawei.hiresearch.bridge.model.consent.InformedConsent;
import com.huawei.hiresearch.bridge.model.response.authentication.UserSessionResp;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageResponse;
import com.huawei.hiresearch.bridge.model.response.bridge.JoinInfoResp;
import com.huawei.hiresearch.bridge.model.response.consent.InformedConsentResp;
import com.huawei.hiresearch.bridge.rest.UserSessionInfoManager;
import com.huawei.hiresearch.bridge.rest.api.AuthenticationApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Interceptor;
import researchserver.ResearchServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sign-in, session refresh, join and quit, informed consent, and the errors the server answers, through
 * the bridge client against the research server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeAccountTest {
    private ResearchServer server;

    private BridgeManager bridge;

    @Before
    public void setUp() throws Exception {
        server = new ResearchServer().start(0);
        bridge = BridgeTestSupport.bridge(server, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private UserSessionResp signIn(String openId) {
        UserSessionResp resp = (UserSessionResp) bridge.getAuthenticationProvider()
                .signIn(new HwAccountSignInReq(openId, "proj", "auth-code")).blockingFirst();
        if (resp.getSuccess()) {
            // as the app does after sign-in: later calls carry the user's token
            bridge.getBridgeConfig().setAccessToken(resp.getData().getReauthToken());
        }
        return resp;
    }

    @Test
    public void signInJoinAndQuit() {
        UserSessionResp session = signIn("open-1");
        assertTrue(session.getSuccess());
        assertEquals(server.account("open-1", "proj").accessToken, session.getData().getReauthToken());

        JoinInfoResp join = (JoinInfoResp) bridge.join().blockingFirst();
        assertTrue(join.getSuccess());
        assertTrue(server.account("open-1", "proj").joined);
        assertEquals(server.account("open-1", "proj").healthCode, join.getData().getHealthCode());
        assertEquals(join.getData().getHealthCode(), bridge.getAuthenticationProvider().getHealthCode());

        HttpMessageResponse quit = (HttpMessageResponse) (Object) bridge.getStudyProjectProvider().quit().blockingFirst();
        assertTrue(quit.getSuccess());
        assertFalse(server.account("open-1", "proj").joined);
    }

    @Test
    public void expiredSessionIsRefreshedBeforeTheCall() {
        // the client refreshes 30 minutes ahead of the server's expiry, so a 10-minute session is due
        server.setSessionLifetime(10 * 60 * 1000L);
        signIn("open-2");
        bridge.join().blockingFirst();
        UserSessionInfoManager sessions = bridge.apiClient.getUserSessionInfoProvider();
        String before = sessions.getSession().getSessionToken();

        InformedConsentResp consents = (InformedConsentResp) bridge.getStudyProjectProvider()
                .getInformedConsents().blockingFirst();

        assertTrue(consents.getSuccess());
        String after = sessions.getSession().getSessionToken();
        assertNotEquals(before, after);
        assertTrue(server.sessions.containsKey(after));
        assertFalse(server.sessions.containsKey(before));
    }

    @Test
    public void sessionTheServerDroppedIsRefreshedOnItsAnswer401() {
        signIn("open-5");
        UserSessionInfoManager sessions = bridge.apiClient.getUserSessionInfoProvider();
        String before = sessions.getSession().getSessionToken();
        server.sessions.clear();

        InformedConsentResp consents = (InformedConsentResp) bridge.getStudyProjectProvider()
                .getInformedConsents().blockingFirst();

        assertTrue(consents.getSuccess());
        assertNotEquals(before, sessions.getSession().getSessionToken());
    }

    @Test
    public void informedConsentsAreFetchedAndSigned() {
        JsonObject consent = new JsonObject();
        consent.addProperty("id", "ic-1");
        consent.addProperty("version", "2");
        consent.addProperty("title", "Study consent");
        consent.addProperty("signed", false);
        server.projects.get("proj").consents.add(consent);
        signIn("open-3");

        InformedConsentResp latest = (InformedConsentResp) bridge.getStudyProjectProvider()
                .getInformedConsents().blockingFirst();
        List<InformedConsent> list = latest.getData();
        assertEquals(1, list.size());
        assertEquals("Study consent", list.get(0).getTitle());
        assertFalse(list.get(0).isSigned());

        InformedConsent signing = list.get(0);
        signing.setSigned(true);
        HttpMessageResponse signed = (HttpMessageResponse) (Object) bridge.getStudyProjectProvider()
                .signInformedConsents(Collections.singletonList(signing)).blockingFirst();
        assertTrue(signed.getSuccess());

        InformedConsentResp again = (InformedConsentResp) bridge.getStudyProjectProvider()
                .getInformedConsents().blockingFirst();
        assertTrue(again.getData().get(0).isSigned());
    }

    @Test
    public void badTokenAndMissingFieldAnswerTheirErrors() {
        UserSessionResp missing = (UserSessionResp) bridge.getAuthenticationProvider()
                .signIn(new HwAccountSignInReq(null, "proj", "auth-code")).blockingFirst();
        assertFalse(missing.getSuccess());
        assertEquals(400, missing.getStatusCode());
        assertEquals("hwOpenId missing", missing.getMessage());

        signIn("open-4");
        bridge.getBridgeConfig().setAccessToken("not-a-token");
        JoinInfoResp join = (JoinInfoResp) bridge.join().blockingFirst();
        assertFalse(join.getSuccess());
        assertEquals(401, join.getStatusCode());
        assertEquals("401", join.getCode());
        assertNotNull(join.getMessage());
    }

    @Test
    public void secondSignInReplacesTheSessionInMemory() {
        signIn("open-6");
        bridge.join().blockingFirst();
        UserSessionResp again = signIn("open-6");

        UserSessionInfoManager sessions = bridge.apiClient.getUserSessionInfoProvider();
        assertEquals(again.getData().getSessionToken(), sessions.getSession().getSessionToken());
        assertEquals(server.account("open-6", "proj").healthCode, sessions.getSession().getHealthCode());
    }

    @Test
    public void customClientLeavesTheGivenInterceptorListAsItWas() {
        List<Interceptor> interceptors = new ArrayList<>();

        bridge.apiClient.getCustomClientWithInterceptors(AuthenticationApi.class, null, null, interceptors);

        assertTrue(interceptors.isEmpty());
    }
}
