package com.pritario.talmenex.model;

/**
 * 时间段: the title shown and its value in seconds.
 */
public class TimeSlotBean {
    private String title;
    private long value;

    public TimeSlotBean(String title, long value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public long getValue() {
        return value;
    }
}
