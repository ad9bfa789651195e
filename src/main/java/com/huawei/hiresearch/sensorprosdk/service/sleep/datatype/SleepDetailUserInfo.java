/*
 * Holds the user's age and gender as plain ints for the sleep algorithm; neither value is
 * range-checked here, and toString prints both in the form "[age=..,gender=..]".
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.datatype;

/**
 * 睡眠算法所需的用户信息
 */
public class SleepDetailUserInfo {
    private int age;

    private int gender;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public String toString() {
        return "[age=" + age + ",gender=" + gender + "]";
    }
}
