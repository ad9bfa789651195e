// Part of the stand-in for the phone health kit (an outside SDK that no registry serves): what the
// kit holds on the phone. It lives with the application, so each run (and each Robolectric test,
// which gets a fresh application) starts with an empty kit: no records, no grants, no profile.
package com.huawei.hihealthkit;

import android.content.Context;

import com.huawei.hihealthkit.data.HiHealthData;
import com.huawei.hihealthkit.data.store.HiRealTimeListener;
import com.huawei.hihealthkit.data.store.HiSportDataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class HealthKitState {
    private static final Map<Context, HealthKitState> STATES = new WeakHashMap<>();

    public final List<HiHealthData> records = new ArrayList<>();
    public final Set<Integer> readGrants = new HashSet<>();
    public final Set<Integer> writeGrants = new HashSet<>();
    /** The reader of each real-time stream (heart rate, RRI), keyed by the data store. */
    public final Map<String, HiRealTimeListener> realTimeListeners = new HashMap<>();
    public HiSportDataCallback sportCallback;
    /** The type of the sport being recorded, or null when none runs. */
    public Integer sportType;
    public Integer gender;
    public Integer birthday;
    public Integer height;
    public Float weight;

    private HealthKitState() {
    }

    public static HealthKitState of(Context context) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        synchronized (STATES) {
            HealthKitState state = STATES.get(app);
            if (state == null) {
                state = new HealthKitState();
                STATES.put(app, state);
            }
            return state;
        }
    }
}
