// Stand-in for the billing SDK, which is not served here: a store that answers unpaid unless a test says otherwise.
package com.revenuecat.purchases;

import android.app.Activity;

import com.revenuecat.purchases.models.StoreProduct;

public final class PurchaseParams {

    final StoreProduct product;

    private PurchaseParams(StoreProduct product) {
        this.product = product;
    }

    public static final class Builder {

        private final StoreProduct product;

        /**
         * Drops the activity, which the real SDK needs for purchasing.
         */
        public Builder(Activity activity, StoreProduct product) {
            this.product = product;
        }

        public PurchaseParams build() {
            return new PurchaseParams(product);
        }
    }
}
