/*
 * Stand-in for the vendor cardiovascular algorithm library (a native library behind this class; no
 * registry serves it). getFiltPpgData takes a PPG packet as JSON ({"ppgSignalS":[...]}) and answers
 * the pulse wave with its baseline (moving average) removed, as {"ppgFiltRes":[...]}.
 */
package com.example.createvascularalg.alg;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CardiovascularAlg {
    /** Samples in the moving average that gives the baseline. */
    private static final int BASELINE_WINDOW = 25;

    /**
     * Sets the algorithm's parameters; 0 means accepted.
     */
    public static int AlgInitPara(int type, String params, float value) {
        return 0;
    }

    public static String getFiltPpgData(String ppgRawJson) {
        JsonElement signal = JsonParser.parseString(ppgRawJson).getAsJsonObject().get("ppgSignalS");
        JsonArray raw = signal != null && signal.isJsonArray() ? signal.getAsJsonArray() : new JsonArray();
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
        JsonObject out = new JsonObject();
        out.add("ppgFiltRes", filtered);
        return out.toString();
    }
}
