/*
 * Holds one complete blood count panel as twenty-five nullable BloodExaminationUnitValue readings
 * that fastjson maps to and from JSON. Most readings bind to keys taken from their own field
 * names. The cell-type counts and percentages instead bind to keys such as NEUT# and NEUT% through
 * JSONField, since those keys contain characters that a Java identifier cannot. Every field is
 * public and also has a plain getter and setter, so values can be reached either way, and nothing
 * checks that a count and its matching percentage agree.
 */
package com.huawei.hiresearch.bridge.model.ocr;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.BloodExaminationUnitValue;

public class BloodRoutine {
    /**
     * Like every reading here, starts null and stays null when the source JSON has no matching
     * key, so readers must handle absent values.
     */
    public BloodExaminationUnitValue whiteBloodCell;

    public BloodExaminationUnitValue redBloodCell;

    public BloodExaminationUnitValue platelet;

    public BloodExaminationUnitValue hemoglobin;

    /**
     * HCT through MCHC, like PDW, MPV and PCT further down, carry no JSONField name, so their keys
     * follow fastjson's default naming from the field and its accessors; renaming one of these
     * fields or its getter can change the key it binds to.
     */
    public BloodExaminationUnitValue HCT;

    public BloodExaminationUnitValue MCV;

    public BloodExaminationUnitValue CH;

    public BloodExaminationUnitValue CHCM;

    public BloodExaminationUnitValue RDW;

    public BloodExaminationUnitValue MCH;

    public BloodExaminationUnitValue MCHC;

    /**
     * The # key fills the field named for the count and the matching % key fills the field named
     * for the percentage; the same pairing repeats for LY, EOS, BASO and MONO, and each field of a
     * pair is set and read independently.
     */
    @JSONField(name = "NEUT#")
    public BloodExaminationUnitValue neutrophils;

    /**
     * A percentage is kept as its own unit value; nothing here derives it from the count or from
     * the white cell total.
     */
    @JSONField(name = "NEUT%")
    public BloodExaminationUnitValue neutrophilPercentage;

    @JSONField(name = "LY#")
    public BloodExaminationUnitValue lymphocytes;

    @JSONField(name = "LY%")
    public BloodExaminationUnitValue lymphocytePercentage;

    @JSONField(name = "EOS#")
    public BloodExaminationUnitValue eosinophils;

    @JSONField(name = "EOS%")
    public BloodExaminationUnitValue eosinophilsPercentage;

    @JSONField(name = "BASO#")
    public BloodExaminationUnitValue basophils;

    @JSONField(name = "BASO%")
    public BloodExaminationUnitValue basophilPercentage;

    /**
     * The MONO pair is declared percentage first, unlike the other pairs, and toString follows
     * this declaration order.
     */
    @JSONField(name = "MONO%")
    public BloodExaminationUnitValue monocytesPercentage;

    @JSONField(name = "MONO#")
    public BloodExaminationUnitValue monocytes;

    public BloodExaminationUnitValue PDW;

    public BloodExaminationUnitValue MPV;

    public BloodExaminationUnitValue PCT;

    /**
     * Binds the key LUC% to the field named largePlateletRatio; code that looks this reading up by
     * JSON key must use LUC%, while Java callers use the field or its accessors.
     */
    @JSONField(name = "LUC%")
    public BloodExaminationUnitValue largePlateletRatio;

    /**
     * Getters and setters below are in alphabetical order rather than field order; each only
     * returns or replaces the field reference, with no copying or validation.
     */
    public BloodExaminationUnitValue getBasophilPercentage() {
        return basophilPercentage;
    }

    public BloodExaminationUnitValue getBasophils() {
        return basophils;
    }

    public BloodExaminationUnitValue getCH() {
        return CH;
    }

    public BloodExaminationUnitValue getCHCM() {
        return CHCM;
    }

    public BloodExaminationUnitValue getEosinophils() {
        return eosinophils;
    }

    public BloodExaminationUnitValue getEosinophilsPercentage() {
        return eosinophilsPercentage;
    }

    public BloodExaminationUnitValue getHCT() {
        return HCT;
    }

    public BloodExaminationUnitValue getHemoglobin() {
        return hemoglobin;
    }

    /**
     * Returns whatever was bound from the LUC% key.
     */
    public BloodExaminationUnitValue getLargePlateletRatio() {
        return largePlateletRatio;
    }

    public BloodExaminationUnitValue getLymphocytePercentage() {
        return lymphocytePercentage;
    }

    public BloodExaminationUnitValue getLymphocytes() {
        return lymphocytes;
    }

    public BloodExaminationUnitValue getMCH() {
        return MCH;
    }

    public BloodExaminationUnitValue getMCHC() {
        return MCHC;
    }

    public BloodExaminationUnitValue getMCV() {
        return MCV;
    }

    public BloodExaminationUnitValue getMPV() {
        return MPV;
    }

    public BloodExaminationUnitValue getMonocytes() {
        return monocytes;
    }

    public BloodExaminationUnitValue getMonocytesPercentage() {
        return monocytesPercentage;
    }

    public BloodExaminationUnitValue getNeutrophilPercentage() {
        return neutrophilPercentage;
    }

    public BloodExaminationUnitValue getNeutrophils() {
        return neutrophils;
    }

    public BloodExaminationUnitValue getPCT() {
        return PCT;
    }

    public BloodExaminationUnitValue getPDW() {
        return PDW;
    }

    public BloodExaminationUnitValue getPlatelet() {
        return platelet;
    }

    public BloodExaminationUnitValue getRDW() {
        return RDW;
    }

    public BloodExaminationUnitValue getRedBloodCell() {
        return redBloodCell;
    }

    public BloodExaminationUnitValue getWhiteBloodCell() {
        return whiteBloodCell;
    }

    public void setBasophilPercentage(BloodExaminationUnitValue basophilPercentage) {
        this.basophilPercentage = basophilPercentage;
    }

    public void setBasophils(BloodExaminationUnitValue basophils) {
        this.basophils = basophils;
    }

    /**
     * CH and CHCM share a prefix but are separate fields and keys; setting one leaves the other
     * untouched.
     */
    public void setCH(BloodExaminationUnitValue CH) {
        this.CH = CH;
    }

    public void setCHCM(BloodExaminationUnitValue CHCM) {
        this.CHCM = CHCM;
    }

    public void setEosinophils(BloodExaminationUnitValue eosinophils) {
        this.eosinophils = eosinophils;
    }

    public void setEosinophilsPercentage(BloodExaminationUnitValue eosinophilsPercentage) {
        this.eosinophilsPercentage = eosinophilsPercentage;
    }

    public void setHCT(BloodExaminationUnitValue HCT) {
        this.HCT = HCT;
    }

    public void setHemoglobin(BloodExaminationUnitValue hemoglobin) {
        this.hemoglobin = hemoglobin;
    }

    /**
     * Replacing this value changes what fastjson writes back under LUC% when the object is
     * serialized.
     */
    public void setLargePlateletRatio(BloodExaminationUnitValue largePlateletRatio) {
        this.largePlateletRatio = largePlateletRatio;
    }

    public void setLymphocytePercentage(BloodExaminationUnitValue lymphocytePercentage) {
        this.lymphocytePercentage = lymphocytePercentage;
    }

    public void setLymphocytes(BloodExaminationUnitValue lymphocytes) {
        this.lymphocytes = lymphocytes;
    }

    public void setMCH(BloodExaminationUnitValue MCH) {
        this.MCH = MCH;
    }

    public void setMCHC(BloodExaminationUnitValue MCHC) {
        this.MCHC = MCHC;
    }

    public void setMCV(BloodExaminationUnitValue MCV) {
        this.MCV = MCV;
    }

    public void setMPV(BloodExaminationUnitValue MPV) {
        this.MPV = MPV;
    }

    public void setMonocytes(BloodExaminationUnitValue monocytes) {
        this.monocytes = monocytes;
    }

    public void setMonocytesPercentage(BloodExaminationUnitValue monocytesPercentage) {
        this.monocytesPercentage = monocytesPercentage;
    }

    public void setNeutrophilPercentage(BloodExaminationUnitValue neutrophilPercentage) {
        this.neutrophilPercentage = neutrophilPercentage;
    }

    public void setNeutrophils(BloodExaminationUnitValue neutrophils) {
        this.neutrophils = neutrophils;
    }

    public void setPCT(BloodExaminationUnitValue PCT) {
        this.PCT = PCT;
    }

    public void setPDW(BloodExaminationUnitValue PDW) {
        this.PDW = PDW;
    }

    public void setPlatelet(BloodExaminationUnitValue platelet) {
        this.platelet = platelet;
    }

    public void setRDW(BloodExaminationUnitValue RDW) {
        this.RDW = RDW;
    }

    public void setRedBloodCell(BloodExaminationUnitValue redBloodCell) {
        this.redBloodCell = redBloodCell;
    }

    public void setWhiteBloodCell(BloodExaminationUnitValue whiteBloodCell) {
        this.whiteBloodCell = whiteBloodCell;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, using Java field names as labels, so the
        // output shows neutrophils= rather than NEUT#. Each value is rendered through its own
        // toString, and a null reading prints as null.
        return "BloodRoutine{"
                + "whiteBloodCell="
                + whiteBloodCell
                + ", redBloodCell="
                + redBloodCell
                + ", platelet="
                + platelet
                + ", hemoglobin="
                + hemoglobin
                + ", HCT="
                + HCT
                + ", MCV="
                + MCV
                + ", CH="
                + CH
                + ", CHCM="
                + CHCM
                + ", RDW="
                + RDW
                + ", MCH="
                + MCH
                + ", MCHC="
                + MCHC
                + ", neutrophils="
                + neutrophils
                + ", neutrophilPercentage="
                + neutrophilPercentage
                + ", lymphocytes="
                + lymphocytes
                + ", lymphocytePercentage="
                + lymphocytePercentage
                + ", eosinophils="
                + eosinophils
                + ", eosinophilsPercentage="
                + eosinophilsPercentage
                + ", basophils="
                + basophils
                + ", basophilPercentage="
                + basophilPercentage
                + ", monocytesPercentage="
                + monocytesPercentage
                + ", monocytes="
                + monocytes
                + ", PDW="
                + PDW
                + ", MPV="
                + MPV
                + ", PCT="
                + PCT
                + ", largePlateletRatio="
                + largePlateletRatio
                + '}';
    }
}
