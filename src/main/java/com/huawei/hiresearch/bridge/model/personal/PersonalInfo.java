/*
 * Holds one user's profile as mutable public fields, each also reachable through a plain getter
 * and setter, so callers may read or write either way. Nothing is validated or derived; every
 * value is stored and returned exactly as given.
 */
package com.huawei.hiresearch.bridge.model.personal;

/**
 * 用户信息实体类
 *
 */
public class PersonalInfo {
    public String nickName;

    public int height;
    public int weight;

    public int gender;

    public int age;

    public String location;

    public String avatarUrl;

    public String localPath;

    public String tag;

    public String avatarId;

    /**
     * Leaves int fields at 0 and String fields null, so an unset height, weight, gender or age
     * cannot be told apart from an explicit zero.
     */
    public PersonalInfo() {
    }

    /**
     * avatarId is left null until setAvatarId is called.
     */
    public PersonalInfo(String nickName, int height, int weight, int gender, int age, String location, String avatarUrl,
                        String localPath, String tag) {
        // Arguments are copied in order with no null or range check, so a negative age or an empty
        // nickName is accepted unchanged.
        this.nickName = nickName;
        this.height = height;
        this.weight = weight;
        this.gender = gender;
        this.age = age;
        this.location = location;
        this.avatarUrl = avatarUrl;
        this.localPath = localPath;
        this.tag = tag;
    }

    public int getAge() {
        return age;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getGender() {
        return gender;
    }

    public int getHeight() {
        return height;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLocation() {
        return location;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTag() {
        return tag;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Setters, like the constructor, overwrite without checks, and because the fields are public
     * they can also be changed directly, bypassing these methods.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
