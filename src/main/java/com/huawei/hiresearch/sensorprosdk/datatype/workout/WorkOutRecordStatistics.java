/*
 * Holds the summary statistics of one workout record as plain int fields, plus one two-element int
 * array, with a getter and setter for each. Every field carries a TLVChild annotation that pairs
 * it with a two-digit hex tag and declares its data type as INT; the tags run from 02 to 24 in
 * declaration order. The only conversion of its own is a private helper that turns hex text into
 * the two-value array. Everything else is plain storage, with no checks on ranges or on
 * consistency between fields such as the start and end times.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.workout;

import com.huawei.hiresearch.sensorprosdk.datatype.TLVChild;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;

/**
 * No constructor is declared, so a new instance has every int at 0 and workout_HrABS_peak null
 * until something is set; a tag that never arrives therefore reads the same as a reported zero.
 */
public class WorkOutRecordStatistics {
    /**
     * The tags count up in hex without gaps, so 0A through 0F follow 09, and 10 follows 0F; no two
     * fields share a tag.
     */
    @TLVChild(typeValue = "02", dataType = TLVChild.DataType.INT)
    private int workout_record_id;//运动记录id
    @TLVChild(typeValue = "03", dataType = TLVChild.DataType.INT)
    private int workout_status;//运动记录数据状态
    @TLVChild(typeValue = "04", dataType = TLVChild.DataType.INT)
    private int workout_start_time;//运动开始时间 seconds
    @TLVChild(typeValue = "05", dataType = TLVChild.DataType.INT)
    private int workout_end_time;//运动结束时间
    @TLVChild(typeValue = "06", dataType = TLVChild.DataType.INT)
    private int workout_calorie;//消耗热量
    @TLVChild(typeValue = "07", dataType = TLVChild.DataType.INT)
    private int workout_distance;//运动距离 meter
    @TLVChild(typeValue = "08", dataType = TLVChild.DataType.INT)
    private int workout_step;//步数
    @TLVChild(typeValue = "09", dataType = TLVChild.DataType.INT)
    private int workout_total_time;//运动总时间 seconds
    @TLVChild(typeValue = "0A", dataType = TLVChild.DataType.INT)
    private int workout_speed;//速度
    @TLVChild(typeValue = "0B", dataType = TLVChild.DataType.INT)
    private int workout_climb;//爬升 m
    /**
     * This is the only field that is a pair of ints rather than a single int, and the only
     * annotation that also names a convertMethod; the private String setter below builds such a
     * pair from hex text.
     */
    @TLVChild(typeValue = "0C", dataType = TLVChild.DataType.INT, convertMethod = "setWorkout_HrABS_peakTLV")
    private int[] workout_HrABS_peak;//心率峰值
    @TLVChild(typeValue = "0D", dataType = TLVChild.DataType.INT)
    private int workout_load_peak;//负载峰值
    @TLVChild(typeValue = "0E", dataType = TLVChild.DataType.INT)
    private int workout_etraining_effect;//训练效果
    @TLVChild(typeValue = "0F", dataType = TLVChild.DataType.INT)
    private int workout_Epoc;//运动后剩余耗氧量，过量后氧耗
    @TLVChild(typeValue = "10", dataType = TLVChild.DataType.INT)
    private int workout_maxMET;//最大运动代谢率
    @TLVChild(typeValue = "11", dataType = TLVChild.DataType.INT)
    private int workout_recovery_time;//恢复时间
    @TLVChild(typeValue = "12", dataType = TLVChild.DataType.INT)
    private int workout_exercise_duration;//运动时长
    @TLVChild(typeValue = "13", dataType = TLVChild.DataType.INT)
    private int workout_date_Info;//日期信息
    @TLVChild(typeValue = "14", dataType = TLVChild.DataType.INT)
    private int workout_type;//运动类型
    //----------------------------------------Swim
    @TLVChild(typeValue = "15", dataType = TLVChild.DataType.INT)
    private int swim_type;//游泳池模式	
	@TLVChild(typeValue = "16", dataType = TLVChild.DataType.INT)
    private int swim_pull_times;//划水次数	
	@TLVChild(typeValue = "17", dataType = TLVChild.DataType.INT)
    private int swim_pull_rate;//平均划水频率	
	@TLVChild(typeValue = "18", dataType = TLVChild.DataType.INT)
    private int swim_pool_length;//自定义泳池长度	
	@TLVChild(typeValue = "19", dataType = TLVChild.DataType.INT)
    private int swim_trip_times;//游泳趟数	
	@TLVChild(typeValue = "1A", dataType = TLVChild.DataType.INT)
    private int swim_avg_swolf;//平均swolf
	//---------------------Other data
    @TLVChild(typeValue = "1B", dataType = TLVChild.DataType.INT)
	private int accumulative_drop_height;//Accumulative drop height
    @TLVChild(typeValue = "1C", dataType = TLVChild.DataType.INT)
	private int highest_altitude;//Highest altitude
    @TLVChild(typeValue = "1D", dataType = TLVChild.DataType.INT)
	private int lowest_altitude;//Lowest altitude
    @TLVChild(typeValue = "1E", dataType = TLVChild.DataType.INT)
	private int swolf_base_km;//Swolf score（km）
    @TLVChild(typeValue = "1F", dataType = TLVChild.DataType.INT)
	private int swolf_base_mile;//Swolf score（mile）
	@TLVChild(typeValue = "20", dataType = TLVChild.DataType.INT)
    private int anaerobic_training_effect;//Anaerobic training effect
	@TLVChild(typeValue = "21", dataType = TLVChild.DataType.INT)
    private int half_marathon_time;//半程马拉松成绩
	@TLVChild(typeValue = "22", dataType = TLVChild.DataType.INT)
    private int total_marathon_time;//全程马拉松成绩
	@TLVChild(typeValue = "23", dataType = TLVChild.DataType.INT)
    private int record_flag;//创造记录的标志
	@TLVChild(typeValue = "24", dataType = TLVChild.DataType.INT)
    private int workout_heart_rate_type;//心率来源
    /**
     * Builds the pair from a hex string: the first two bytes that HEXUtils.hexToBytes returns
     * become elements 0 and 1, and any further bytes are ignored. The input must yield at least
     * two bytes, or the index reads throw ArrayIndexOutOfBoundsException before the assignment,
     * leaving the field at its previous value.
     */
    private void setWorkout_HrABS_peak(String str){
        int [] heartAbnormality = new int[2];
        byte[] bytes = HEXUtils.hexToBytes(str);
        // Masking with 0xFF reads each byte as unsigned, so a byte of 0xB4 (signed -76) is stored
        // as 180, and both elements lie in 0 to 255.
        int first = bytes[0] & 0xFF;
        int second = bytes[1] & 0xFF;
        heartAbnormality[0] = first;
        heartAbnormality[1] = second;
        // A fresh array replaces any earlier one rather than being written into, so an array a
        // caller already got from the getter keeps its old values.
        this.workout_HrABS_peak = heartAbnormality;
    }

	/**
	 * Getters and setters are ordered by field name in character order, capitals before lower
	 * case, except setWorkout_HrABS_peak, which comes last.
	 */
	public int getAccumulative_drop_height() {
		return accumulative_drop_height;
	}

	public int getAnaerobic_training_effect() {
		return anaerobic_training_effect;
	}

	public int getHalf_marathon_time() {
		return half_marathon_time;
	}

	public int getHighest_altitude() {
		return highest_altitude;
	}

	public int getLowest_altitude() {
		return lowest_altitude;
	}

	public int getRecord_flag() {
		return record_flag;
	}

	public int getSwim_avg_swolf() {
		return swim_avg_swolf;
	}

	public int getSwim_pool_length() {
		return swim_pool_length;
	}

	public int getSwim_pull_rate() {
		return swim_pull_rate;
	}

	public int getSwim_pull_times() {
		return swim_pull_times;
	}

	public int getSwim_trip_times() {
		return swim_trip_times;
	}

	public int getSwim_type() {
		return swim_type;
	}

	public int getSwolf_base_km() {
		return swolf_base_km;
	}

	public int getSwolf_base_mile() {
		return swolf_base_mile;
	}

	public int getTotal_marathon_time() {
		return total_marathon_time;
	}

	public int getWorkout_Epoc() {
		return workout_Epoc;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into it changes this record; it is
	 * null if neither setter has run.
	 */
	public int[] getWorkout_HrABS_peak() {
		return workout_HrABS_peak;
	}

	public int getWorkout_calorie() {
		return workout_calorie;
	}

	public int getWorkout_climb() {
		return workout_climb;
	}

	/**
	 * The date info is kept as one stored int; nothing here splits or interprets it.
	 */
	public int getWorkout_date_Info() {
		return workout_date_Info;
	}

	public int getWorkout_distance() {
		return workout_distance;
	}

	public int getWorkout_end_time() {
		return workout_end_time;
	}

	public int getWorkout_etraining_effect() {
		return workout_etraining_effect;
	}

	public int getWorkout_exercise_duration() {
		return workout_exercise_duration;
	}

	public int getWorkout_heart_rate_type() {
		return workout_heart_rate_type;
	}

	public int getWorkout_load_peak() {
		return workout_load_peak;
	}

	public int getWorkout_maxMET() {
		return workout_maxMET;
	}

	public int getWorkout_record_id() {
		return workout_record_id;
	}

	public int getWorkout_recovery_time() {
		return workout_recovery_time;
	}

	public int getWorkout_speed() {
		return workout_speed;
	}

	public int getWorkout_start_time() {
		return workout_start_time;
	}

	public int getWorkout_status() {
		return workout_status;
	}

	public int getWorkout_step() {
		return workout_step;
	}

	/**
	 * Returns the stored value as set; it is not derived from workout_start_time and
	 * workout_end_time, so the values can disagree.
	 */
	public int getWorkout_total_time() {
		return workout_total_time;
	}

	public int getWorkout_type() {
		return workout_type;
	}

	/**
	 * Each setter takes any int, negatives included, and stores it unchanged, with no unit
	 * conversion, so values keep the units of their source.
	 */
	public void setAccumulative_drop_height(int accumulative_drop_height) {
		this.accumulative_drop_height = accumulative_drop_height;
	}

	public void setAnaerobic_training_effect(int anaerobic_training_effect) {
		this.anaerobic_training_effect = anaerobic_training_effect;
	}

	public void setHalf_marathon_time(int half_marathon_time) {
		this.half_marathon_time = half_marathon_time;
	}

	public void setHighest_altitude(int highest_altitude) {
		this.highest_altitude = highest_altitude;
	}

	public void setLowest_altitude(int lowest_altitude) {
		this.lowest_altitude = lowest_altitude;
	}

	public void setRecord_flag(int record_flag) {
		this.record_flag = record_flag;
	}

	public void setSwim_avg_swolf(int swim_avg_swolf) {
		this.swim_avg_swolf = swim_avg_swolf;
	}

	public void setSwim_pool_length(int swim_pool_length) {
		this.swim_pool_length = swim_pool_length;
	}

	public void setSwim_pull_rate(int swim_pull_rate) {
		this.swim_pull_rate = swim_pull_rate;
	}

	public void setSwim_pull_times(int swim_pull_times) {
		this.swim_pull_times = swim_pull_times;
	}

	public void setSwim_trip_times(int swim_trip_times) {
		this.swim_trip_times = swim_trip_times;
	}

	public void setSwim_type(int swim_type) {
		this.swim_type = swim_type;
	}

	public void setSwolf_base_km(int swolf_base_km) {
		this.swolf_base_km = swolf_base_km;
	}

	public void setSwolf_base_mile(int swolf_base_mile) {
		this.swolf_base_mile = swolf_base_mile;
	}

	public void setTotal_marathon_time(int total_marathon_time) {
		this.total_marathon_time = total_marathon_time;
	}

	public void setWorkout_Epoc(int workout_Epoc) {
		this.workout_Epoc = workout_Epoc;
	}

	public void setWorkout_calorie(int workout_calorie) {
		this.workout_calorie = workout_calorie;
	}

	public void setWorkout_climb(int workout_climb) {
		this.workout_climb = workout_climb;
	}

	public void setWorkout_date_Info(int workout_date_Info) {
		this.workout_date_Info = workout_date_Info;
	}

	public void setWorkout_distance(int workout_distance) {
		this.workout_distance = workout_distance;
	}

	public void setWorkout_end_time(int workout_end_time) {
		this.workout_end_time = workout_end_time;
	}

	public void setWorkout_etraining_effect(int workout_etraining_effect) {
		this.workout_etraining_effect = workout_etraining_effect;
	}

	public void setWorkout_exercise_duration(int workout_exercise_duration) {
		this.workout_exercise_duration = workout_exercise_duration;
	}

	public void setWorkout_heart_rate_type(int workout_heart_rate_type) {
		this.workout_heart_rate_type = workout_heart_rate_type;
	}

	public void setWorkout_load_peak(int workout_load_peak) {
		this.workout_load_peak = workout_load_peak;
	}

	public void setWorkout_maxMET(int workout_maxMET) {
		this.workout_maxMET = workout_maxMET;
	}

	public void setWorkout_record_id(int workout_record_id) {
		this.workout_record_id = workout_record_id;
	}

	public void setWorkout_recovery_time(int workout_recovery_time) {
		this.workout_recovery_time = workout_recovery_time;
	}

	public void setWorkout_speed(int workout_speed) {
		this.workout_speed = workout_speed;
	}

	public void setWorkout_start_time(int workout_start_time) {
		this.workout_start_time = workout_start_time;
	}

	public void setWorkout_status(int workout_status) {
		this.workout_status = workout_status;
	}

	public void setWorkout_step(int workout_step) {
		this.workout_step = workout_step;
	}

	public void setWorkout_total_time(int workout_total_time) {
		this.workout_total_time = workout_total_time;
	}

	public void setWorkout_type(int workout_type) {
		this.workout_type = workout_type;
	}
	/**
	 * Stores the caller's array as is, with no copy or length check, and accepts null; later
	 * changes the caller makes to that array show through getWorkout_HrABS_peak.
	 */
	public void setWorkout_HrABS_peak(int[] workout_HrABS_peak) {
		this.workout_HrABS_peak = workout_HrABS_peak;
	}
}
