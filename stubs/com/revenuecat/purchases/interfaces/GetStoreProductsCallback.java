// Stand-in for the billing SDK, which is not served here: a store that answers unpaid unless a test says otherwise.
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.models.StoreProduct;

import java.util.List;

public interface GetStoreProductsCallback {

    void onReceived(List<StoreProduct> products);

    void onError(PurchasesError error);
}
