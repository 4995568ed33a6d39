/*
 * Immutable record of a favourite-state change for one item, set once in the constructor: its id,
 * the new flag and the kind of item.
 */
package com.pritario.talmenex.model;

/**
 * 收藏状态变化: id, is_favorite and the type ("post" or "focus_picture").
 */
public class FavoriteModel {
    private long id;
    /**
     * The flag is kept as an int and returned unchanged by getIs_favorite.
     */
    private int is_favorite;
    private String type;

    public FavoriteModel(long id, int is_favorite, String type) {
        this.id = id;
        this.is_favorite = is_favorite;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public String getType() {
        return type;
    }
}
