// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: the push switch status
// parsed from the JSON the push service sends (keys named as the fields).
package status;

import com.google.gson.Gson;

public class PushSwitchStatus {

    public String code;

    public static PushSwitchStatus parse(String json) {
        return new Gson().fromJson(json, PushSwitchStatus.class);
    }
}
