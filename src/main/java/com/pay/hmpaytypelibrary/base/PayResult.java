/*
 * A plain holder whose token id stays null until setTokenId is called.
 */
package com.pay.hmpaytypelibrary.base;

/**
 * The result of a pay request; holds the token id that the gateway hands back.
 */
public class PayResult {

    private String tokenId;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
