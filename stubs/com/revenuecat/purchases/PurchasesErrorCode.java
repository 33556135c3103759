// Stand-in for the billing SDK, which is not served here: a store that answers unpaid unless a test says otherwise.
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    NetworkError,
    PurchaseNotAllowedError
}
