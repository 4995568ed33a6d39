package com.pritario.talmenex.model;

import java.util.List;

/**
 * Pairs two lists for a recommendation screen: recommended car entries in goodData and brands in
 * brandData. Either list is null until it is set.
 */
public class BrandRecommendBean {

    private List<CarListBean> goodData;
    private List<BrandBean> brandData;

    public List<BrandBean> getBrandData() {
        return brandData;
    }

    public List<CarListBean> getGoodData() {
        return goodData;
    }

    public void setBrandData(List<BrandBean> brandData) {
        this.brandData = brandData;
    }

    public void setGoodData(List<CarListBean> goodData) {
        this.goodData = goodData;
    }
}
