// Stand-in for the phone health kit's authorization API (an outside SDK that no registry serves).
// The user of this stand-in grants every type an app asks for; a type never asked for stays
// refused, and the data store answers its queries with HiHealthDataStore.ERR_NOT_AUTHORIZED.
package com.huawei.hihealthkit.auth;

import android.content.Context;

import com.huawei.hihealthkit.HealthKitState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HiHealthAuth {
    public static void requestAuthorization(Context context, int[] writeTypes, int[] readTypes,
        IAuthorizationListener listener) {
        HealthKitState state = HealthKitState.of(context);
        synchronized (state) {
            grant(state.writeGrants, writeTypes);
            grant(state.readGrants, readTypes);
        }
        listener.onResult(0, "success");
    }

    public static void getDataAuthStatusEx(Context context, int[] writeTypes, int[] readTypes,
        IDataAuthStatusListener listener) {
        HealthKitState state = HealthKitState.of(context);
        int[] read;
        int[] write;
        synchronized (state) {
            read = granted(state.readGrants, readTypes);
            write = granted(state.writeGrants, writeTypes);
        }
        listener.onResult(0, "success", read, write);
    }

    private static void grant(Set<Integer> grants, int[] types) {
        if (types != null) {
            for (int type : types) {
                grants.add(type);
            }
        }
    }

    private static int[] granted(Set<Integer> grants, int[] types) {
        List<Integer> list = new ArrayList<>();
        if (types != null) {
            for (int type : types) {
                if (grants.contains(type)) {
                    list.add(type);
                }
            }
        }
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }
}
