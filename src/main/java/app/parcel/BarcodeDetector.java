/*
 * Sets up event logging for one model. The constructor records app identifiers, schedules a token
 * task and a config task on TaskScheduler, and looks up the model's module version. submitIfDue is
 * the entry point for events: it asks isDue whether the event type's 30-second window has passed,
 * stamps lastRequestTimes, builds the event and hands a LogEventTask to BackgroundExecutor.
 * getToken supplies the token without waiting for the scheduled task.
 */
package app.parcel;

import android.content.Context;
import android.os.SystemClock;

import app.calls.ConfigCallable;
import app.common.AppInfoUtils;
import app.common.BackgroundExecutor;
import app.common.SdkSettings;
import app.common.TaskScheduler;
import app.dispatch.DispatchCallable;
import app.holder.TaggedHolder;
import app.modules.ModuleVersions;
import app.task.PendingResult;
import app.version.VersionRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class BarcodeDetector {
    /**
     * Keyed by model name; the value is the module name passed to ModuleVersions.query. It holds
     * only the barcode entry, so every other model gets version -1.
     */
    public static final KeyValueArrayMap MODULE_VERSION_KEYS;
    public static ArrayImmutableList sharedInstance;
    public final PendingResult cachedTokenOptional;
    public final LoggingConfig config;
    public final SdkSettings sdkConfig;
    public final PendingResult fallbackOptional;
    public final String appId;
    public final String packageName;
    public final String modelName;
    public final int moduleVersion;
    /**
     * Maps each EventType to the elapsedRealtime of its last accepted submission; a missing entry
     * means the type was never submitted.
     */
    public final HashMap lastRequestTimes = new HashMap();
    public final HashMap pendingRequests = new HashMap();

    static {
        Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(entries[0]);
        Objects.requireNonNull(entries[1]);
        MODULE_VERSION_KEYS = new KeyValueArrayMap(0, entries);
    }

    public BarcodeDetector(Context context, SdkSettings sdkConfig, LoggingConfig config, String modelName) {
        this.appId = context.getPackageName();
        this.packageName = AppInfoUtils.describe(context);
        this.sdkConfig = sdkConfig;
        this.config = config;
        EventTransformer.initialize();
        this.modelName = modelName;

        DispatchCallable tokenTask = new DispatchCallable(this, 2);
        // Started at construction so the token can be ready by the first event; getToken only
        // reads this result and never blocks on it.
        this.cachedTokenOptional = TaskScheduler.getInstance().schedule(tokenTask);

        TaskScheduler fallbackProvider = TaskScheduler.getInstance();
        Objects.requireNonNull(sdkConfig);
        ConfigCallable fallbackTask = new ConfigCallable(sdkConfig, 1);
        this.fallbackOptional = fallbackProvider.schedule(fallbackTask);

        // Only registered optional modules have a known version
        KeyValueArrayMap moduleKeys = MODULE_VERSION_KEYS;
        if (moduleKeys.containsKey(modelName)) {
            String moduleClassName = (String) moduleKeys.get(modelName);
            this.moduleVersion = ModuleVersions.query(context, moduleClassName, false);
        } else {
            // -1 marks a model with no entry in MODULE_VERSION_KEYS.
            this.moduleVersion = -1;
        }
    }

    /**
     * Nearest-rank percentile of a list of Long values that the caller has sorted ascending: index
     * = ceil(p/100 × n) − 1, clamped at 0. For n = 10 and p = 90 that is index 8; p = 0 gives −1,
     * which is clamped to 0. An empty list throws IndexOutOfBoundsException.
     */
    public static long percentile(ArrayList list, double percentile) {
        int index = Math.max((int) (Math.ceil((percentile / 100.0) * list.size()) - 1), 0);
        return ((Long) list.get(index)).longValue();
    }

    public final void submitIfDue(EventBuilder sampledTaskSource, EventType eventType) {
        long currentTime = SystemClock.elapsedRealtime();
        boolean shouldSubmit = isDue(eventType, currentTime);
        if (shouldSubmit) {
            // The time is stored before build(), so the 30-second window is used up even if
            // building the event throws.
            lastRequestTimes.put(eventType, Long.valueOf(currentTime));
            TaggedHolder taggedModel = sampledTaskSource.build();
            String tokenString = getToken();
            BackgroundExecutor executor = BackgroundExecutor.INSTANCE;
            executor.execute(new LogEventTask(this, taggedModel, eventType, tokenString, 0));
        }
    }

    public final String getToken() {
        PendingResult cachedTokenOptional = this.cachedTokenOptional;
        if (cachedTokenOptional.isSuccessful()) {
            return (String) cachedTokenOptional.getResult();
        }
        // Used while the token task is still pending or has failed.
        return VersionRegistry.shared.versionOf(modelName);
    }

    // Each event type is submitted at most once every 30 seconds
    public final boolean isDue(EventType eventType, long currentTime) {
        HashMap lastRequestTimes = this.lastRequestTimes;
        // The comparison is strict: a last submission at 10,000 ms blocks a call at 40,000 ms and
        // allows one at 40,001 ms.
        return lastRequestTimes.get(eventType) == null
                || currentTime - ((Long) lastRequestTimes.get(eventType)).longValue() > TimeUnit.SECONDS.toMillis(30L);
    }
}
