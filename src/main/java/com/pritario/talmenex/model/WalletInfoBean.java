/*
 * Holds wallet data: a balance kept as text, a status value and a nested Withdrawal record with
 * the final amount, monthly total and payment date. Withdrawal is an inner, non-static class, so
 * each instance is tied to an enclosing WalletInfoBean.
 */
package com.pritario.talmenex.model;

import android.text.TextUtils;

public class WalletInfoBean {

    /**
     * Kept as a String and returned unparsed, unlike monthly_total, which getMonthly_total
     * converts to a number.
     */
    private String account_balance; // 账户余额
    private int auth_status;
    private Withdrawal withdrawal;

    public String getAccount_balance() {
        return account_balance;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public Withdrawal getWithdrawal() {
        return withdrawal;
    }

    public void setAccount_balance(String account_balance) {
        this.account_balance = account_balance;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public void setWithdrawal(Withdrawal withdrawal) {
        this.withdrawal = withdrawal;
    }

    public class Withdrawal{
        private float final_amount; // 最终提现金额
        private String monthly_total; // 月总收入
        private String payment_date; // 支付日期
        public int status;

        public float getFinal_amount() {
            return final_amount;
        }

        /**
         * Parses the stored text on each call. Null or empty text gives 0, and text that is not a
         * number throws NumberFormatException.
         */
        public double getMonthly_total() {
            if (TextUtils.isEmpty(monthly_total)){
                return 0;
            }
            return Double.parseDouble(monthly_total);
        }

        public String getPayment_date() {
            return payment_date;
        }

        public int getStatus() {
            return status;
        }

        public void setFinal_amount(float final_amount) {
            this.final_amount = final_amount;
        }

        public void setPayment_date(String payment_date) {
            this.payment_date = payment_date;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * 认证信息 (auth_info of AuthInfoBean); no member of it is read yet.
     */
    public class AuthInfo {
    }
}
