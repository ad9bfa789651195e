/*
 * Pairs two integer quality readings, sqiACC and sqiPPG, for one sample; RRISamplePoint keeps a
 * list of these.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.rri;

public class RRIBasicPoint {
    private int sqiACC;
    private int sqiPPG;

    public int getSqiACC() {
        return sqiACC;
    }

    public int getSqiPPG() {
        return sqiPPG;
    }

    public void setSqiACC(int sqiACC) {
        this.sqiACC = sqiACC;
    }

    public void setSqiPPG(int sqiPPG) {
        this.sqiPPG = sqiPPG;
    }

    @Override
    public String toString() {
        // Each point ends with a newline, so a printed list shows one point per line.
        return "RRIBasicPoint{" + "\n" + "sqiACC=" + sqiACC + ", sqiPPG=" + sqiPPG + '}' + "\n";
    }
}
