/*
 * Holds a liver function panel as twelve nullable BloodExaminationUnitValue readings, each a
 * public field with a plain getter and setter. No field carries a JSONField name, so any JSON
 * mapping uses keys derived from the field and accessor names, and renaming either can change the
 * key a reading is read from or written under. Each reading, including the two ratios and the
 * three bilirubin values, is stored as given; nothing computes one from another or checks that
 * they agree.
 */
package com.huawei.hiresearch.bridge.model.ocr;

import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.BloodExaminationUnitValue;

public class LiverFunction {
    /**
     * Every field starts null and stays null if the source omits that reading.
     */
    public BloodExaminationUnitValue alanineAminotransferase;

    public BloodExaminationUnitValue aspartateAminotransferase;

    public BloodExaminationUnitValue alkalinePhosphatase;

    public BloodExaminationUnitValue gammaGlutamylTransferase;

    /**
     * Total protein, albumin and globulin are likewise separate values; none is derived here.
     */
    public BloodExaminationUnitValue totalProtein;

    public BloodExaminationUnitValue albumin;

    public BloodExaminationUnitValue globulin;

    /**
     * This ratio is kept as its own reading, not calculated from albumin and globulin, so it may
     * be present while either of those is null, or the reverse.
     */
    public BloodExaminationUnitValue ratioOfAlbuminAndGlobulin;

    /**
     * Total, direct and indirect bilirubin are three independent values; the class does not
     * require them to add up.
     */
    public BloodExaminationUnitValue totalBilirubin;

    public BloodExaminationUnitValue directBilirubin;

    public BloodExaminationUnitValue indirectBilirubin;

    /**
     * The same long name appears in the getter, setter and toString label, so a rename must touch
     * all of them to keep the accessors, any derived JSON key and the printed label aligned.
     */
    public BloodExaminationUnitValue ratioOfAsparticAminotransferaseAndAlanineAminotransferase;

    /**
     * Accessors follow alphabetical order, not field order, and each one only returns or replaces
     * the field reference.
     */
    public BloodExaminationUnitValue getAlanineAminotransferase() {
        return alanineAminotransferase;
    }

    public BloodExaminationUnitValue getAlbumin() {
        return albumin;
    }

    public BloodExaminationUnitValue getAlkalinePhosphatase() {
        return alkalinePhosphatase;
    }

    public BloodExaminationUnitValue getAspartateAminotransferase() {
        return aspartateAminotransferase;
    }

    public BloodExaminationUnitValue getDirectBilirubin() {
        return directBilirubin;
    }

    public BloodExaminationUnitValue getGammaGlutamylTransferase() {
        return gammaGlutamylTransferase;
    }

    public BloodExaminationUnitValue getGlobulin() {
        return globulin;
    }

    public BloodExaminationUnitValue getIndirectBilirubin() {
        return indirectBilirubin;
    }

    public BloodExaminationUnitValue getRatioOfAlbuminAndGlobulin() {
        return ratioOfAlbuminAndGlobulin;
    }

    public BloodExaminationUnitValue getRatioOfAsparticAminotransferaseAndAlanineAminotransferase() {
        return ratioOfAsparticAminotransferaseAndAlanineAminotransferase;
    }

    public BloodExaminationUnitValue getTotalBilirubin() {
        return totalBilirubin;
    }

    public BloodExaminationUnitValue getTotalProtein() {
        return totalProtein;
    }

    public void setAlanineAminotransferase(BloodExaminationUnitValue alanineAminotransferase) {
        this.alanineAminotransferase = alanineAminotransferase;
    }

    public void setAlbumin(BloodExaminationUnitValue albumin) {
        this.albumin = albumin;
    }

    public void setAlkalinePhosphatase(BloodExaminationUnitValue alkalinePhosphatase) {
        this.alkalinePhosphatase = alkalinePhosphatase;
    }

    public void setAspartateAminotransferase(BloodExaminationUnitValue aspartateAminotransferase) {
        this.aspartateAminotransferase = aspartateAminotransferase;
    }

    public void setDirectBilirubin(BloodExaminationUnitValue directBilirubin) {
        this.directBilirubin = directBilirubin;
    }

    public void setGammaGlutamylTransferase(BloodExaminationUnitValue gammaGlutamylTransferase) {
        this.gammaGlutamylTransferase = gammaGlutamylTransferase;
    }

    public void setGlobulin(BloodExaminationUnitValue globulin) {
        this.globulin = globulin;
    }

    public void setIndirectBilirubin(BloodExaminationUnitValue indirectBilirubin) {
        this.indirectBilirubin = indirectBilirubin;
    }

    public void setRatioOfAlbuminAndGlobulin(BloodExaminationUnitValue ratioOfAlbuminAndGlobulin) {
        this.ratioOfAlbuminAndGlobulin = ratioOfAlbuminAndGlobulin;
    }

    /**
     * Stores the given reference as is, including null, which clears the reading.
     */
    public void setRatioOfAsparticAminotransferaseAndAlanineAminotransferase(BloodExaminationUnitValue ratioOfAsparticAminotransferaseAndAlanineAminotransferase) {
        this.ratioOfAsparticAminotransferaseAndAlanineAminotransferase = ratioOfAsparticAminotransferaseAndAlanineAminotransferase;
    }

    public void setTotalBilirubin(BloodExaminationUnitValue totalBilirubin) {
        this.totalBilirubin = totalBilirubin;
    }

    public void setTotalProtein(BloodExaminationUnitValue totalProtein) {
        this.totalProtein = totalProtein;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order with its Java name as label; each value prints
        // through its own toString, and an absent reading prints as null.
        return "LiverFunction{"
                + "alanineAminotransferase="
                + alanineAminotransferase
                + ", aspartateAminotransferase="
                + aspartateAminotransferase
                + ", alkalinePhosphatase="
                + alkalinePhosphatase
                + ", gammaGlutamylTransferase="
                + gammaGlutamylTransferase
                + ", totalProtein="
                + totalProtein
                + ", albumin="
                + albumin
                + ", globulin="
                + globulin
                + ", ratioOfAlbuminAndGlobulin="
                + ratioOfAlbuminAndGlobulin
                + ", totalBilirubin="
                + totalBilirubin
                + ", directBilirubin="
                + directBilirubin
                + ", indirectBilirubin="
                + indirectBilirubin
                + ", ratioOfAsparticAminotransferaseAndAlanineAminotransferase="
                + ratioOfAsparticAminotransferaseAndAlanineAminotransferase
                + '}';
    }
}
