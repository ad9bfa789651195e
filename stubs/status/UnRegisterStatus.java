// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: the unregister status
// parsed from the JSON the push service sends (keys named as the fields).
package status;

import com.google.gson.Gson;

public class UnRegisterStatus {

    public boolean success;

    public String packageName;

    public static UnRegisterStatus parse(String json) {
        return new Gson().fromJson(json, UnRegisterStatus.class);
    }
}
