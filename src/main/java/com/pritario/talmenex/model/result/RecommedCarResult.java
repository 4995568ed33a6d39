/*
 * Response model whose Data holds a brand list and a car goods list. The accessor names differ
 * from the fields: getBrand_list and setBrand_list read and write brands, and getGood_list and
 * setGood_list read and write goods.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.BrandBean;
import com.pritario.talmenex.model.CarListBean;

import java.util.List;

import unnamed.ApiResult;

public class RecommedCarResult extends ApiResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data{

        private List<BrandBean> brands;

        private List<CarListBean> goods;

        public List<BrandBean> getBrand_list() {
            return brands;
        }

        public List<CarListBean> getGood_list() {
            return goods;
        }

        public void setBrand_list(List<BrandBean> brand_list) {
            this.brands = brand_list;
        }

        public void setGood_list(List<CarListBean> good_list) {
            this.goods = good_list;
        }
    }
}
