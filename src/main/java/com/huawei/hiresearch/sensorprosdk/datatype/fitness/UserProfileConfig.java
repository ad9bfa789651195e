package com.huawei.hiresearch.sensorprosdk.datatype.fitness;

/**
 * This is UserProfileConfig class
 */
public class UserProfileConfig {
    private int age;
    /**
     * The array holds three values, year, month and day, in that order; all are 0 by default.
     */
    private int[] birthday;
    private int gender;
    private int height;
    private int run_step_length;
    private int walk_step_length;
    private int weight;

    /**
     * Instantiates a new User profile config.
     */
    public UserProfileConfig() {
        this.age = 0;
        // Three zero slots; setBirthday can replace it with an array of any length or with null.
        this.birthday = new int[3];
        // Gender defaults to 1; no other codes are interpreted in this class.
        this.gender = 1;
        this.height = 0;
        // Default step lengths are 75 cm walking and 80 cm running; age, height and weight start
        // at 0 until set.
        this.walk_step_length = 75;
        this.run_step_length = 80;
        this.weight = 0;
    }

    /**
     * Get age in UserProfileConfig. unit is year
     *
     * @return age in UserProfileConfig
     */
    public int getAge() {
        return this.age;
    }

    /**
     * Get birthday in UserProfileConfig. int[0] is year, int[1] is month, int[2] is day.
     *
     * @return birthday in UserProfileConfig
     */
    public int[] getBirthday() {
        // The internal array itself is returned, so writes by the caller change this profile.
        return this.birthday;
    }

    /**
     * Get gender in UserProfileConfig.
     *
     * @return gender in UserProfileConfig
     */
    public int getGender() {
        return this.gender;
    }

    /**
     * Get height in UserProfileConfig. unit is cm
     *
     * @return height in UserProfileConfig
     */
    public int getHeight() {
        return this.height;
    }

    /**
     * Get run mode step length in UserProfileConfig. unit is cm
     *
     * @return run mode step length in UserProfileConfig
     */
    public int getRun_step_length() {
        return this.run_step_length;
    }

    /**
     * Get walk mode step length in UserProfileConfig. unit is cm
     *
     * @return walk mode step length in UserProfileConfig
     */
    public int getWalk_step_length() {
        return this.walk_step_length;
    }

    /**
     * Get weight in UserProfileConfig. unit is kg
     *
     * @return weight in UserProfileConfig
     */
    public int getWeight() {
        return this.weight;
    }

    /**
     * Set age in UserProfileConfig. unit is year
     *
     * @param age age in UserProfileConfig
     */
    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Set birthday in UserProfileConfig. int[0] is year, int[1] is month, int[2] is day.
     *
     * @param birthday birthday in UserProfileConfig
     */
    public void setBirthday(int[] birthday) {
        // The caller's array is kept by reference; later changes to it show up in this profile.
        this.birthday = birthday;
    }

    /**
     * Set gender in UserProfileConfig.
     *
     * @param gender gender in UserProfileConfig
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Set height in UserProfileConfig. unit is cm
     *
     * @param height height in UserProfileConfig
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Set run mode step length in UserProfileConfig. unit is cm
     *
     * @param run_step_length run mode step length in UserProfileConfig
     */
    public void setRun_step_length(int run_step_length) {
        this.run_step_length = run_step_length;
    }

    /**
     * Set walk mode step length in UserProfileConfig. unit is cm
     *
     * @param walk_step_length walk mode step length in UserProfileConfig
     */
    public void setWalk_step_length(int walk_step_length) {
        this.walk_step_length = walk_step_length;
    }

    /**
     * Set weight in UserProfileConfig. unit is kg
     *
     * @param weight weight in UserProfileConfig
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }
}
