/*
 * Stand-in for the vendor ECG filter library (a native library behind this class; no registry
 * serves it). It takes an ECG packet as JSON ({"ecgData":[...]}), removes the baseline with a
 * moving average and answers {"errorCode":0,"ecgAlgRst":{"ecgFilterRes":[...]}}; the last filtered
 * packet is then given by getEcgSaveFilterAlgRst as {"ecgSaveData":[...]}.
 */
package com.example.createecgfilter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class EcgFilterAlg {
    /** Samples in the moving average that gives the baseline. */
    private static final int BASELINE_WINDOW = 25;

    /** Error code for a packet without ECG values. */
    private static final int FILTERING_FAILED = 101;

    private static final EcgFilterAlg INSTANCE = new EcgFilterAlg();

    private JsonArray lastFiltered;

    public static EcgFilterAlg getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new measurement; 1 means ready.
     */
    public int ecgFilterInit(int handSelection) {
        lastFiltered = null;
        return 1;
    }

    public String getEcgFilterAlgRst(String ecgRawJson, int mode) {
        JsonObject out = new JsonObject();
        JsonElement ecg = JsonParser.parseString(ecgRawJson).getAsJsonObject().get("ecgData");
        if (ecg == null || !ecg.isJsonArray() || ecg.getAsJsonArray().size() == 0) {
            out.addProperty("errorCode", FILTERING_FAILED);
            return out.toString();
        }
        JsonArray raw = ecg.getAsJsonArray();
        JsonArray filtered = new JsonArray();
        for (int i = 0; i < raw.size(); i++) {
            int from = Math.max(0, i - BASELINE_WINDOW / 2);
            int to = Math.min(raw.size(), i + BASELINE_WINDOW / 2 + 1);
            double baseline = 0;
            for (int j = from; j < to; j++) {
                baseline += raw.get(j).getAsDouble() / (to - from);
            }
            filtered.add(raw.get(i).getAsDouble() - baseline);
        }
        lastFiltered = filtered;
        JsonObject rst = new JsonObject();
        rst.add("ecgFilterRes", filtered);
        out.addProperty("errorCode", 0);
        out.add("ecgAlgRst", rst);
        return out.toString();
    }

    public String getEcgSaveFilterAlgRst() {
        if (lastFiltered == null) {
            return "";
        }
        JsonObject out = new JsonObject();
        out.add("ecgSaveData", lastFiltered);
        return out.toString();
    }
}
