/*
 * Response model for a version check: getData() yields a Data holding a download link, a version
 * string, an integer version code and a VersionExplain with two string lists, add and update. Data
 * and VersionExplain are inner (non-static) classes, so each instance belongs to an enclosing
 * NewVersionResult. The setters on Data let the payload be built or changed after the result is
 * created.
 */
package com.pritario.talmenex.model.result;

import java.util.List;

import unnamed.ApiResult;

public class NewVersionResult extends ApiResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    public class Data {
        private String apk_link;
        private String version;
        private int version_code;
        private VersionExplain version_explain;

        public String getApk_link() {
            return apk_link;
        }

        public String getVersion() {
            return version;
        }

        public int getVersion_code() {
            return version_code;
        }

        public VersionExplain getVersion_explain() {
            return version_explain;
        }

        public void setApk_link(String apk_link) {
            this.apk_link = apk_link;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public void setVersion_explain(VersionExplain version_explain) {
            this.version_explain = version_explain;
        }
    }

    /**
     * Groups the two lists of change descriptions, add and update; it defines getters only and no
     * setters.
     */
    public class VersionExplain{

        private List<String> add;

        private List<String> update;

        public List<String> getAdd() {
            return add;
        }

        public List<String> getUpdate() {
            return update;
        }
    }
}
