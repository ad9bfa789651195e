package ohos.security.deviceauth.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the group manager of the vendor OS's trusted-device service, which no registry
 * serves: the members the HiChain code calls, keeping groups and their members in memory and telling
 * the registered callback when a group request finishes. It has no peer to authenticate with, so data
 * handed to an authentication session is answered with an error.
 */
public class DeviceGroupManager {
    private static final int ERROR_NO_PEER = -1;

    private static final DeviceGroupManager INSTANCE = new DeviceGroupManager();

    private final Map<String, DeviceAuthCallback> callbacks = new HashMap<>();

    private final Map<String, Set<String>> groups = new HashMap<>();

    public static DeviceGroupManager getInstance() {
        return INSTANCE;
    }

    public void initService(Context context) {
    }

    public void registerCallback(String appId, DeviceAuthCallback callback) {
        callbacks.put(appId, callback);
    }

    public List<String> getGroupInfo(String appId, String queryParams) {
        List<String> result = new ArrayList<>();
        for (String groupId : groups.keySet()) {
            result.add("{\"groupId\":\"" + groupId + "\"}");
        }
        return result;
    }

    public boolean isDeviceInGroup(String appId, String groupId, String deviceId) {
        Set<String> members = groups.get(groupId);
        return members != null && members.contains(deviceId);
    }

    public int createGroup(long requestId, String appId, String createParams) {
        String groupId = "group" + requestId;
        groups.put(groupId, new HashSet<>());
        finish(appId, requestId, "{\"groupId\":\"" + groupId + "\"}");
        return 0;
    }

    public int deleteGroup(long requestId, String appId, String disbandParams) {
        groups.remove(field(disbandParams, "groupId"));
        finish(appId, requestId, disbandParams);
        return 0;
    }

    public int addMemberToGroup(long requestId, String appId, String addParams) {
        Set<String> members = groups.get(field(addParams, "groupId"));
        if (members == null) {
            return ERROR_NO_PEER;
        }
        members.add(field(addParams, "peerDeviceId"));
        finish(appId, requestId, addParams);
        return 0;
    }

    public int deleteMemberFromGroup(long requestId, String appId, String deleteParams) {
        Set<String> members = groups.get(field(deleteParams, "groupId"));
        if (members != null) {
            members.remove(field(deleteParams, "deleteId"));
        }
        finish(appId, requestId, deleteParams);
        return 0;
    }

    public int processData(long requestId, byte[] data) {
        for (DeviceAuthCallback callback : callbacks.values()) {
            callback.onError(requestId, 0, ERROR_NO_PEER, "no peer");
        }
        return ERROR_NO_PEER;
    }

    private void finish(String appId, long requestId, String returnData) {
        DeviceAuthCallback callback = callbacks.get(appId);
        if (callback != null) {
            callback.onFinish(requestId, 0, returnData);
        }
    }

    private static String field(String json, String name) {
        try {
            return new JSONObject(json).optString(name);
        } catch (JSONException e) {
            return "";
        }
    }
}
