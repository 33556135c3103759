// Stand-in for the billing SDK, which is not served here: a store that answers unpaid unless a test says otherwise.
package com.revenuecat.purchases.models;

public final class StoreProduct {

    private final String id;
    private final Price price;

    public StoreProduct(String id, Price price) {
        this.id = id;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public Price getPrice() {
        return price;
    }
}
