/*
 * Singleton holding the SDK configuration and a PluginHandler whose target is the shared
 * background pool and whose state is the main-thread executor. getContext is the gate that
 * requires the configuration to be set first.
 */
package app.push;

import app.config.SdkConfig;
import app.holder.PluginHandler;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * 保存SDK配置和任务执行器的单例
 */
public final class PushSdk {

    public static final PushSdk instance = new PushSdk();

    public SdkConfig sdk;

    public final PluginHandler handler;

    public PushSdk() {
        // 预先初始化线程池和主线程Executor
        ExecutorProvider.getBackgroundExecutor();
        ExecutorProvider.getMainExecutor();
        // These repeat calls return the executors already created just above.
        ExecutorService backgroundExecutor = ExecutorProvider.getBackgroundExecutor();
        Executor mainExecutor = ExecutorProvider.getMainExecutor();
        PluginHandler sdk = new PluginHandler(27, false);
        sdk.target = backgroundExecutor;
        sdk.state = mainExecutor;
        handler = sdk;
    }

    public final Context getContext() {
        Object object = instance;
        // Locks on the singleton while reading sdk. If sdk is still null, it logs and throws a
        // RuntimeException that wraps the not-initialized ApiException.
        synchronized (object) {
            if (sdk != null) {
                return sdk.context;
            } else {
                SdkLog.error("verifySdkInitialized sdk not initialized");
                throw new RuntimeException(ErrorEnum.ERROR_NOT_INITIALIZED.toApiException());
            }
        }
    }
}
