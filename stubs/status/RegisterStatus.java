// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: the register status
// parsed from the JSON the push service sends (keys named as the fields).
package status;

import com.google.gson.Gson;

public class RegisterStatus {

    public String pushId;

    public String packageName;

    public int expireSeconds;

    public static RegisterStatus parse(String json) {
        return new Gson().fromJson(json, RegisterStatus.class);
    }
}
