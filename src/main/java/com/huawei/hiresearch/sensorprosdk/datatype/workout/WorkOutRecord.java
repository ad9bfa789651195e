/*
 * Holds six int values for one workout record under snake_case names, each with a plain getter and
 * setter that do no checks.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.workout;

/**
 * There is no constructor or toString override, so a new instance has all six values at 0 and
 * prints in Object's class-name@hash form.
 */
public class WorkOutRecord {

    private int workout_record_id;

    private int workout_index_count;

    private int workout_section_index;

    private int workout_slice_number;

    private int workout_blood_oxygen_index;

    private int pace_index_count;

    /**
     * Accessors are ordered by name, not by field declaration, and keep the fields' underscores,
     * as in getPace_index_count.
     */
    public int getPace_index_count() {
        return pace_index_count;
    }

    public int getWorkout_blood_oxygen_index() {
        return workout_blood_oxygen_index;
    }

    public int getWorkout_index_count() {
        return workout_index_count;
    }

    public int getWorkout_record_id() {
        return workout_record_id;
    }

    public int getWorkout_section_index() {
        return workout_section_index;
    }

    public int getWorkout_slice_number() {
        return workout_slice_number;
    }

    public void setPace_index_count(int pace_index_count) {
        this.pace_index_count = pace_index_count;
    }

    /**
     * Setters store any int, including negatives, without validation.
     */
    public void setWorkout_blood_oxygen_index(int workout_blood_oxygen_index) {
        this.workout_blood_oxygen_index = workout_blood_oxygen_index;
    }

    public void setWorkout_index_count(int workout_index_count) {
        this.workout_index_count = workout_index_count;
    }

    public void setWorkout_record_id(int workout_record_id) {
        this.workout_record_id = workout_record_id;
    }

    public void setWorkout_section_index(int workout_section_index) {
        this.workout_section_index = workout_section_index;
    }

    public void setWorkout_slice_number(int workout_slice_number) {
        this.workout_slice_number = workout_slice_number;
    }
}
