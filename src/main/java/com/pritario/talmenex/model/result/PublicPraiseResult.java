/*
 * Response model combining an aggregate Score, an int total count and a list of InformationBean
 * entries. Score is an inner class holding an overall score and five category scores as floats.
 * Several values are exposed both as a number for calculation and as a String for display, with
 * the String form produced by String.valueOf.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.InformationBean;

import java.util.List;

import unnamed.ApiResult;

public class PublicPraiseResult extends ApiResult {

    private Score score;
    private int total;
    private List<InformationBean> data;

    public PublicPraiseResult() {
    }

    public PublicPraiseResult(String message) {
        super(message);
    }

    public List<InformationBean> getData() {
        return data;
    }

    public Score getScore() {
        return score;
    }

    /**
     * Returns the count as text rather than an int, e.g. a total of 12 gives "12", while setTotal
     * still takes an int.
     */
    public String getTotal() {
        return String.valueOf(total);
    }

    public void setData(List<InformationBean> data) {
        this.data = data;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public class Score{
        private float score;

        private float comfort_score;

        private float config_score;

        private float operate_score;

        private float power_score;

        private float show_score;

        /**
         * Each category score has a camel-case getter returning the float and an underscore-named
         * getter returning a String; e.g. comfort_score 4.5f gives 4.5f from getComfortScore and
         * "4.5" from getComfort_score, and an unset value gives "0.0".
         */
        public float getComfortScore() {
            return comfort_score;
        }

        public String getComfort_score() {
            return String.valueOf(comfort_score);
        }

        public float getConfigScore() {
            return config_score;
        }

        public String getConfig_score() {
            return String.valueOf(config_score);
        }

        public float getOperateScore() {
            return operate_score;
        }

        public String getOperate_score() {
            return String.valueOf(operate_score);
        }

        public float getPowerScore() {
            return power_score;
        }

        public String getPower_score() {
            return String.valueOf(power_score);
        }

        /**
         * The overall score has only the float getter and no String form.
         */
        public float getScore() {
            return score;
        }

        public float getShowScore() {
            return show_score;
        }

        public String getShow_score() {
            return String.valueOf(show_score);
        }

        public void setComfort_score(float comfort_score) {
            this.comfort_score = comfort_score;
        }

        public void setConfig_score(float config_score) {
            this.config_score = config_score;
        }

        public void setOperate_score(float operate_score) {
            this.operate_score = operate_score;
        }

        public void setPower_score(float power_score) {
            this.power_score = power_score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setShow_score(float show_score) {
            this.show_score = show_score;
        }
    }
}
