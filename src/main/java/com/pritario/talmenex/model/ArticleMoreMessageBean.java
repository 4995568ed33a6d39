/*
 * Holds the extra details shown with a post: an address, a creation time string, a like count and
 * its topics. Everything is set in the constructor, and only the like count can be changed later.
 */
package com.pritario.talmenex.model;

import java.util.List;

/**
 * 文本信息额外的地址和标签
 * 
 */
public class ArticleMoreMessageBean {
	private String address;
	private String created_at;
	private int likes_count;
	private List<TopicBean> topics;

	public ArticleMoreMessageBean(String address, String created_at, int likes_count, List<TopicBean> topics) {
		this.address = address;
		this.created_at = created_at;
		this.likes_count = likes_count;
		this.topics = topics;
	}

	public String getAddress() {
		return address;
	}

	public String getCreated_at() {
		return created_at;
	}

	/**
	 * The getter is named getLikeCount, but it reads the likes_count field.
	 */
	public int getLikeCount() {
		return likes_count;
	}

	public List<TopicBean> getTopics() {
		return topics;
	}

	/**
	 * 设置点赞数
	 */
	public void setLikes_count(int likes_count) {
		// This is the only setter, so the like count can be updated in place, for example after a
		// like toggle.
		this.likes_count = likes_count;
	}
}
