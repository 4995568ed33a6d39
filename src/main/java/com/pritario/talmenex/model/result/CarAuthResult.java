/*
 * Holds a list of card path strings next to the inherited result fields. The message constructor
 * forwards to ApiResult(String), while the no-arg one leaves cardPath null.
 */
package com.pritario.talmenex.model.result;

import java.util.List;

import unnamed.ApiResult;

public class CarAuthResult extends ApiResult {

    private List<String> cardPath;

    public CarAuthResult() {
        super();
    }

    public List<String> getCardPath() {
        return cardPath;
    }

    public void setCardPath(List<String> cardPath) {
        this.cardPath = cardPath;
    }

    public CarAuthResult(String message) {
        super(message);
    }
}
