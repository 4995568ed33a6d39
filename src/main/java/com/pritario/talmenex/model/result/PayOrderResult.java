/*
 * API result for paying an order: the nested Data payload carries the order's id and order number
 * together with an alipayconfig string and a WxPayBean payconfig. Alongside it, imageList and
 * payType have setters, so a caller can attach the cart images and chosen pay type to the same
 * result object and pass it on as one unit.
 */
package com.pritario.talmenex.model.result;

import com.pritario.talmenex.model.PayType;
import com.pritario.talmenex.model.ShopCartBean;
import com.pritario.talmenex.model.WxPayBean;

import java.util.List;

import unnamed.ApiResult;

public class PayOrderResult extends ApiResult {

    public static final int PURCHASED = 5001;//已购买
    public static final int INSUFFICIENT_BALANCE = 5004;//余额不足
    public static final int ORDER_EXPIRED = 5005;//订单已过期


    private Data data;


    private List<ShopCartBean> imageList;
    private PayType payType;


    public PayOrderResult() {

    }

    public Data getData() {
        return data;
    }

    public List<ShopCartBean> getImageList() {
        return imageList;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setImageList(List<ShopCartBean> imageList) {
        this.imageList = imageList;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }




    /**
     * Builds a result holding only a message; data stays null, so getData must be null-checked on
     * this path.
     */
    public PayOrderResult(String message) {
        super(message);
    }

    public class Data {


        private String alipayconfig;
        private long id;
        private String order_no;
        private WxPayBean payconfig;

        public String getAlipayconfig() {
            return alipayconfig;
        }

        public long getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public WxPayBean getPayconfig() {
            return payconfig;
        }
    }
}
