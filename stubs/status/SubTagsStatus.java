// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: the tags subscription status
// parsed from the JSON the push service sends (keys named as the fields).
package status;

import com.google.gson.Gson;

public class SubTagsStatus {

    public static SubTagsStatus parse(String json) {
        return new Gson().fromJson(json, SubTagsStatus.class);
    }
}
