/*
 * Groups FocusLocationInfo entries by date: data is a list of Data items, each pairing one date
 * string with its own location list. The message constructor sets the inherited message field
 * directly and leaves data null.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.FocusLocationInfo;

import java.util.List;

import unnamed.ApiResult;

public class FocusDateNewResult extends ApiResult {

    private List<Data> data;

    public FocusDateNewResult() {
    }

    public List<Data> getData() {
        return data;
    }

    public FocusDateNewResult(String message) {
        this.message = message;
    }

    /**
     * A static nested class, so its instances need no enclosing FocusDateNewResult. Both fields
     * start null until set.
     */
    public static class Data {

        private String date;
        private List<FocusLocationInfo> location_info;

        public String getDate() {
            return date;
        }

        public List<FocusLocationInfo> getLocation_info() {
            return location_info;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setLocation_info(List<FocusLocationInfo> location_info) {
            this.location_info = location_info;
        }
    }
}
