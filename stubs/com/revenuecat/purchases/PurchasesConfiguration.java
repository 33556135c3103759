// Stand-in for the billing SDK, which is not served here: a store that answers unpaid unless a test says otherwise.
package com.revenuecat.purchases;

import android.content.Context;

public final class PurchasesConfiguration {

    private PurchasesConfiguration() {
    }

    public static final class Builder {

        /**
         * Ignores both arguments, unlike the real builder.
         */
        public Builder(Context context, String apiKey) {
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration();
        }
    }
}
