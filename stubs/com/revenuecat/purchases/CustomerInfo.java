// Stand-in for the billing SDK, which is not served here: a store that answers unpaid unless a test says otherwise.
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.Transaction;

import java.util.List;

/**
 * Holds only non-subscription transactions; the real class also carries entitlements.
 */
public final class CustomerInfo {

    private final List<Transaction> nonSubscriptionTransactions;

    CustomerInfo(List<Transaction> nonSubscriptionTransactions) {
        this.nonSubscriptionTransactions = nonSubscriptionTransactions;
    }

    public List<Transaction> getNonSubscriptionTransactions() {
        return nonSubscriptionTransactions;
    }

    @Override
    public String toString() {
        return "CustomerInfo(" + nonSubscriptionTransactions.size() + " transactions)";
    }
}
