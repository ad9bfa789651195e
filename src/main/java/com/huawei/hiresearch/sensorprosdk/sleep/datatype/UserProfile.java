package com.huawei.hiresearch.sensorprosdk.sleep.datatype;

/**
 * The user's age and gender, which the sleep algorithm takes as input.
 */
public class UserProfile {
    private int age;

    private int gender;

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
