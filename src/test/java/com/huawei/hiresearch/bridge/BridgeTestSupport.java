package com.huawei.hiresearch.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.config.HttpClientConfig;
import com.huawei.hiresearch.bridge.model.authentication.HwAccountSignInReq;
import com.huawei.hiresearch.bridge.model.response.authentication.UserSessionResp;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import researchserver.ResearchServer;

import java.util.concurrent.TimeUnit;

/**
 * What the bridge tests share: a client of project "proj" on the research server stand-in (also signed
 * in as "open-1" and joined), and a wait for results handed to the main thread.
 */
public final class BridgeTestSupport {
    private BridgeTestSupport() {
    }

    /** Adds project "proj" to the server and returns its client, not signed in yet. */
    public static BridgeManager bridge(ResearchServer server, Context context) {
        server.addProject("proj");
        BridgeManager2.init(context);
        BridgeConfig config = new BridgeConfig(context);
        config.setProjectCode("proj");
        config.setBaseUrl(server.baseUrl());
        config.setAccessToken("vendor-access-token");
        return BridgeManager2.getInstance().addStudyProject(new HttpClientConfig(5, 5, 5, TimeUnit.SECONDS), config);
    }

    /** Adds project "proj" to the server and returns its client, signed in and joined. */
    public static BridgeManager joinedBridge(ResearchServer server, Context context) {
        BridgeManager bridge = bridge(server, context);
        BridgeConfig config = bridge.getBridgeConfig();
        UserSessionResp session = (UserSessionResp) bridge.getAuthenticationProvider()
                .signIn(new HwAccountSignInReq("open-1", "proj", "auth-code")).blockingFirst();
        config.setAccessToken(session.getData().getReauthToken());
        bridge.join().blockingFirst();
        return bridge;
    }

    /** Waits for a result that may be handed to the main thread. */
    public static Object await(Observable observable) throws InterruptedException {
        TestObserver observer = observable.test();
        for (int i = 0; i < 1000 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }
}
