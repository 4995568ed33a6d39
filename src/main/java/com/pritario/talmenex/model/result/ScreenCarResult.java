/*
 * Response model whose Data carries a car list along with two separate counts, total and
 * cars_total, each exposed through its own getter; the String constructor passes a message to
 * ApiResult.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.CarListBean;

import java.util.List;

import unnamed.ApiResult;

public class ScreenCarResult extends ApiResult {

    private Data data;

    public ScreenCarResult() {
    }

    public ScreenCarResult(String message) {
        super(message);
    }

    public Data getData() {
        return data;
    }

    public class Data{

        private int total;

        private int cars_total;

        private List<CarListBean> list;

        public int getCars_total() {
            return cars_total;
        }

        public List<CarListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }
}
