// Stand-in for the billing SDK, which is not served here: a store that answers unpaid unless a test says otherwise.
package com.revenuecat.purchases;

public final class PurchasesError {

    private final PurchasesErrorCode code;
    private final String message;

    public PurchasesError(PurchasesErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public PurchasesErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "PurchasesError(" + code + ", " + message + ")";
    }
}
