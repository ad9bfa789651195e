/*
 * Holds a user's birthday, gender, height and weight and converts them into a single
 * HwUserBasicInfo record. convert always sets height. It sets weight only when the weight's text
 * form passes isNumeric, and sets gender only when gender is non-null. It copies the external id
 * from SensorData and uses the project id as the unique id. Birthday is kept but convert does not
 * use it.
 */
package com.huawei.hiresearch.common.model.user;

import android.text.TextUtils;

import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.model.base.SensorData;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.Gender;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.sports.BodyHeight;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.sports.BodyWeight;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.LengthUnitValueFactory;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.MassUnitValueFactory;
import com.huawei.hiresearch.common.model.metadata.schemas.units.LengthUnit;
import com.huawei.hiresearch.common.model.metadata.schemas.units.MassUnit;
import com.huawei.hiresearch.common.model.metadata.system.HwUserBasicInfo;

import java.util.ArrayList;
import java.util.List;

public class UserProfileInfo extends SensorData implements IMetadataConvertExt {
    private Integer birthday;

    private Integer gender;

    private int height;

    private float weight;

    public UserProfileInfo() {
    }

    /**
     * Scans from the end and returns true when every character is a digit or '.'; an empty string
     * also returns true. For a float's text, 65.5f gives "65.5" (true), while -1.0f gives "-1.0",
     * 1.0E10f gives "1.0E10" and NaN gives "NaN", all false.
     */
    private static boolean isNumeric(final String str) {
        for (int i = str.length(); --i >= 0; ) {
            int chr = str.charAt(i);
            if (!Character.isDigit(chr) && str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    @Override
    public java.util.List<HwUserBasicInfo> convert(String projectId) {
        java.util.List<HwUserBasicInfo> userBasicInfos = new ArrayList<>();
        HwUserBasicInfo hwUserBasicInfo = new HwUserBasicInfo();
        // Negative, NaN, infinite and very large weights fail this check and leave weight unset.
        if (isNumeric("" + getWeight())) {
            // The weight passes through its decimal text, so 65.3f becomes the double 65.3 rather
            // than the 65.30000305175781 a direct widening would give.
            BodyWeight bodyWeight = new BodyWeight.Builder(
                    // weight传入的单位是kg
                    MassUnitValueFactory.newUnitValue(Double.parseDouble("" + getWeight()), MassUnit.KILOGRAM)).build();
            hwUserBasicInfo.setWeight(bodyWeight);
        }
        // Height is set on every call, even when it is still 0.
        BodyHeight bodyHeight = new BodyHeight.Builder(
                // height传入的单位是厘米
                LengthUnitValueFactory.newUnitValue(getHeight(), LengthUnit.CENTIMETER)).build();
        hwUserBasicInfo.setHeight(bodyHeight);
        if (getGender() != null) {
            // 0 maps to MALE, and every other non-null value, such as 1 or 2, maps to FEMALE.
            hwUserBasicInfo.setGender(getGender() == 0 ? Gender.MALE : Gender.FEMALE);
        }
        hwUserBasicInfo.setExternalid(getExternalId());
        if (!TextUtils.isEmpty(projectId)){
            // Unlike SportRealtimeData, the unique id is the project id alone, with nothing
            // appended.
            hwUserBasicInfo.setUniqueid(projectId);
        }
        userBasicInfos.add(hwUserBasicInfo);
        return userBasicInfos;
    }

    public Integer getBirthday() {
        return birthday;
    }

    public Integer getGender() {
        return gender;
    }

    public int getHeight() {
        return height;
    }

    public float getWeight() {
        return weight;
    }

    public void setBirthday(Integer birthday) {
        this.birthday = birthday;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * All four values are stored as given; a null gender here means convert leaves gender unset.
     */
    public UserProfileInfo(Integer birthday, Integer gender, int height, float weight) {
        this.birthday = birthday;
        this.gender = gender;
        this.height = height;
        this.weight = weight;
    }
}
