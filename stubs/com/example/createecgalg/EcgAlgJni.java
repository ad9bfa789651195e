/*
 * Stand-in for the vendor ECG arrhythmia library (a native library behind this class; no registry
 * serves it). It collects the ECG packets it is given as JSON ({"ecgData":[...]}, 500 samples a
 * second) and, once it holds DETECT_SECONDS of signal, finds the R peaks and answers
 * {"errorCode":0,"ecgAlgRst":{"heartRate":..,"predictRes":..}} with predictRes 1 for an irregular
 * rhythm and 0 for a regular one; before that the code is 1 (detecting), and 3 when no beat is
 * found.
 */
package com.example.createecgalg;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class EcgAlgJni {
    private static final int SAMPLE_RATE_HZ = 500;

    private static final int DETECT_SECONDS = 10;

    private static final int DETECTING = 1;

    private static final int POOR_SIGNAL_QUALITY = 3;

    /** Mean successive RR change, relative to the mean RR, above which the rhythm counts as irregular. */
    private static final double IRREGULARITY_LIMIT = 0.1;

    private static final EcgAlgJni INSTANCE = new EcgAlgJni();

    private final List<Double> ecg = new ArrayList<>();

    public static EcgAlgJni getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new measurement; 1 means ready.
     */
    public int EcgArrhyInit(int handSelection) {
        ecg.clear();
        return 1;
    }

    public String EcgArrhyAlg(String ecgRawJson, int alertSelection) {
        JsonElement data = JsonParser.parseString(ecgRawJson).getAsJsonObject().get("ecgData");
        if (data != null && data.isJsonArray()) {
            for (JsonElement value : data.getAsJsonArray()) {
                ecg.add(value.getAsDouble());
            }
        }
        JsonObject out = new JsonObject();
        if (ecg.size() < SAMPLE_RATE_HZ * DETECT_SECONDS) {
            out.addProperty("errorCode", DETECTING);
            return out.toString();
        }
        List<Integer> peaks = rPeaks();
        if (peaks.size() < 3) {
            out.addProperty("errorCode", POOR_SIGNAL_QUALITY);
            return out.toString();
        }
        double meanRr = (double) (peaks.get(peaks.size() - 1) - peaks.get(0)) / (peaks.size() - 1);
        double change = 0;
        for (int i = 2; i < peaks.size(); i++) {
            change += Math.abs((peaks.get(i) - peaks.get(i - 1)) - (peaks.get(i - 1) - peaks.get(i - 2)));
        }
        change /= peaks.size() - 2;
        JsonObject rst = new JsonObject();
        rst.addProperty("heartRate", (int) Math.round(60.0 * SAMPLE_RATE_HZ / meanRr));
        rst.addProperty("predictRes", change / meanRr > IRREGULARITY_LIMIT ? 1 : 0);
        out.addProperty("errorCode", 0);
        out.add("ecgAlgRst", rst);
        return out.toString();
    }

    /**
     * Local maxima above 60 % of the signal's maximum, at least 0.25 s apart.
     */
    private List<Integer> rPeaks() {
        double max = Double.NEGATIVE_INFINITY;
        for (double value : ecg) {
            max = Math.max(max, value);
        }
        List<Integer> peaks = new ArrayList<>();
        for (int i = 1; i + 1 < ecg.size(); i++) {
            boolean top = ecg.get(i) > 0.6 * max && ecg.get(i) > ecg.get(i - 1) && ecg.get(i) >= ecg.get(i + 1);
            if (top && (peaks.isEmpty() || i - peaks.get(peaks.size() - 1) > SAMPLE_RATE_HZ / 4)) {
                peaks.add(i);
            }
        }
        return peaks;
    }
}
