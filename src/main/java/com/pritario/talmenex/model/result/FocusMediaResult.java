/*
 * Holds a list of Data groups, each carrying a car type, a time slot string and a list of
 * FocusMediaBean items. The message constructor sets the inherited message field directly and
 * leaves data null.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.FocusMediaBean;

import java.util.List;

import unnamed.ApiResult;

public class FocusMediaResult extends ApiResult {
    private List<Data> data;

    public FocusMediaResult() {
    }

    public List<Data> getData() {
        return data;
    }

    public FocusMediaResult(String message) {
        this.message = message;
    }

    public static class Data {

        private String car_type;
        private String time_slot;

        private List<FocusMediaBean> media_list;

        public String getCar_type() {
            return car_type;
        }

        /**
         * Exposes the media_list field under the name getList. Only car_type has a setter in this
         * class.
         */
        public List<FocusMediaBean> getList() {
            return media_list;
        }

        public String getTime_slot() {
            return time_slot;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

    }
}
