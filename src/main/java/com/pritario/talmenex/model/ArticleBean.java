/*
 * Holds an article's id, title and message, with no accessors.
 */
package com.pritario.talmenex.model;

/**
 * 文章标签
 * 
 */
public class ArticleBean {
	private String id;
	private String title;
	private String message;

}
