package com.pritario.talmenex.model.result;

import unnamed.ApiResult;

/**
 * Answer to a withdrawal: the new balance, the withdrawal status and the amount paid out.
 */
public class WithdrawResult extends ApiResult {

    private Data data;

    public WithdrawResult() {
    }

    public WithdrawResult(String message) {
        super(message);
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private double balance;// 余额
        private int status;
        private double final_amount;// 最终提现金额

        public double getBalance() {
            return balance;
        }

        public int getStatus() {
            return status;
        }

        public double getFinal_amount() {
            return final_amount;
        }
    }
}
