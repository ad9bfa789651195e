package com.study.heart.model.bean;

/**
 * One entry of the RR history handed to the AF algorithm; callers pass empty entries.
 */
public class RRHistoryBean {
}
