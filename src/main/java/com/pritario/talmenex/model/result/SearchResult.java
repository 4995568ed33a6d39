/*
 * Search response grouping three separate result sets, one activity, a post list and a user list,
 * each getter returning its field as stored, so any may be null.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.ActivityModel;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.UserBean;

import java.util.List;

import unnamed.ApiResult;

public class SearchResult extends ApiResult {
    private ActivityModel activity;
    private List<InformationBean> posts;
    private List<UserBean> users;

    public ActivityModel getActivity() {
        return activity;
    }



    public List<InformationBean> getPosts() {
        return posts;
    }

    public List<UserBean> getUsers() {
        return users;
    }
}
