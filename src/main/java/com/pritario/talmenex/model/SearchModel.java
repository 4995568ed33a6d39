/*
 * Search result holding user and post lists; both stay null until assigned, and the getters return
 * the stored lists directly.
 */
package com.pritario.talmenex.model;

import java.util.List;

public class SearchModel {

    private List<UserBean> users;

    private List<InformationBean> posts;

    public SearchModel() {
    }

    public List<InformationBean> getPosts() {
        return posts;
    }

    public List<UserBean> getUsers() {
        return users;
    }
}
