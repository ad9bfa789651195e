/*
 * Plain holder for the user's body data and birthday; every field is set and read as is, with no
 * unit conversion or check.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.fitness;

/**
 * The user data the band keeps for fitness: height, weight, gender and birthday (year-month-day).
 */
public class FitnessUserInfo {
    private int height;

    private int weight;

    private int gender;

    /**
     * Birthday as text; the setter keeps whatever string it is given without checking the format.
     */
    private String birthday;

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
