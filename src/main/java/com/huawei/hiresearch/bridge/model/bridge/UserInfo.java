/*
 * Holds a user's body, location, registration and device details as public fields with plain
 * getters and setters. No value is checked or derived.
 */
package com.huawei.hiresearch.bridge.model.bridge;

/**
 * 用户信息
 *
 */
public class UserInfo {
    public String externalId;

    /**
     * Boxed, so an age that is never set stays null. Height and weight are primitives and default
     * to 0 instead.
     */
    public Integer age;

    public String gender;

    /**
     * A primitive, so a height that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    public int height;

    public int weight;

    public String province;

    public String city;

    public String registerTime;

    public String deviceType;

    public String appVersion;

    public String phoneModel;

    public String deviceVersion;

    public UserInfo() {

    }

    /**
     * Parameter order is height, weight, age, then the text fields, which is not the field order,
     * so positional calls must follow it. Only these seven fields are filled; externalId and the
     * four device fields stay null. The int age is boxed into the Integer field, so this path
     * never leaves age null.
     */
    public UserInfo(int height, int weight, int age, String gender, String province, String city, String registerTime) {
        this.height = height;
        this.weight = weight;
        this.age = age;
        this.gender = gender;
        this.province = province;
        this.city = city;
        this.registerTime = registerTime;
    }

    public String getExternalId() {
        return externalId;
    }

    public Integer getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }
}
