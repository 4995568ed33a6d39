/*
 * Pairs one search-history string with a boxed Long id.
 */
package com.pritario.talmenex.model;

/**
 * Model: 搜索记录
 */
public class SearchHistoryBean {
    /**
     * Boxed so it can be null: the no-arg and single-string constructors leave it unset, where a
     * primitive would read as 0.
     */
    private Long id;
    private String searchHistory;

    public SearchHistoryBean(Long id, String searchHistory) {
        this.id = id;
        this.searchHistory = searchHistory;
    }

    public Long getId() {
        return id;
    }

    public String getSearchHistory() {
        return searchHistory;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSearchHistory(String searchHistory) {
        this.searchHistory = searchHistory;
    }

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(String searchHistory) {
        this.searchHistory = searchHistory;
    }
}
