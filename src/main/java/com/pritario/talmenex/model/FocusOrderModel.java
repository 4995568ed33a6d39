/*
 * Observable order summary that formats an image count and total amount as display strings and
 * tracks whether the agreement has been accepted.
 */
package com.pritario.talmenex.model;

import androidx.databinding.BaseObservable;

public class FocusOrderModel extends BaseObservable {

    private int imageSize;

    private float allMoney;

    private boolean consentAgreement;

    public FocusOrderModel(int imageSize, float allMoney) {
        this.imageSize = imageSize;
        this.allMoney = allMoney;
    }

    public void changeConsent() {
        this.consentAgreement = !consentAgreement;
        // 5 is the generated BR id of consentAgreement
        notifyPropertyChanged(5);
    }

    public String getAllMoney() {
        // Float concatenation prints Java's float text, so 12.5 gives "¥ 12.5" and 10 gives "¥
        // 10.0".
        return "¥ " + allMoney;
    }

    public String getImageSize() {
        return imageSize + "张";
    }

    public boolean isConsentAgreement() {
        return consentAgreement;
    }

    public String getAgreementText() {
        return "\"照片下载使用协议\"";
    }

    public String getMinePhotoText() {
        return " \"我的-相册\" ";
    }

}
