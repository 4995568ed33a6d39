package com.pritario.talmenex.model;

/**
 * 搜索结果中的活动; no member of it is read yet.
 */
public class ActivityModel {
}
