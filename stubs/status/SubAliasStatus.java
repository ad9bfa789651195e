// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: the alias subscription status
// parsed from the JSON the push service sends (keys named as the fields).
package status;

import com.google.gson.Gson;

public class SubAliasStatus {

    public String code;

    public static SubAliasStatus parse(String json) {
        return new Gson().fromJson(json, SubAliasStatus.class);
    }
}
