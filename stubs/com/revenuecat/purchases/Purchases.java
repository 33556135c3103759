// Stand-in for the billing SDK, which is not served here: a store that answers unpaid unless a test says otherwise.
package com.revenuecat.purchases;

import android.os.Handler;
import android.os.Looper;

import com.revenuecat.purchases.interfaces.GetStoreProductsCallback;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;
import com.revenuecat.purchases.models.Transaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Offers no product and owns no purchase: a purchase fails and a restore finds nothing. Only a
 * test's own call to addProduct, markBought or failNextWith changes that. Each answer arrives on
 * the main thread.
 */
public final class Purchases {

    private static Purchases sharedInstance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, StoreProduct> products = new LinkedHashMap<>();
    private final List<Transaction> bought = new ArrayList<>();
    private PurchasesError nextError;

    private Purchases() {
    }

    /**
     * Does nothing in this stub; the real SDK changes how much it logs.
     */
    public static void setLogLevel(LogLevel level) {
    }

    public static Purchases configure(PurchasesConfiguration configuration) {
        sharedInstance = new Purchases();
        return sharedInstance;
    }

    /**
     * Gives null before configure; the real SDK throws UninitializedPropertyAccessException
     * instead.
     */
    public static Purchases getSharedInstance() {
        return sharedInstance;
    }

    /** For tests: the store offers this product at this price. */
    public void addProduct(String id, String formattedPrice) {
        products.put(id, new StoreProduct(id, new Price(formattedPrice)));
    }

    /** For tests: the user has paid for this product. */
    public void markBought(String id) {
        bought.add(new Transaction(id));
    }

    /** For tests: the next answer is this error. */
    public void failNextWith(PurchasesErrorCode code, String message) {
        nextError = new PurchasesError(code, message);
    }

    private PurchasesError takeError() {
        PurchasesError error = nextError;
        nextError = null;
        return error;
    }

    public void getProducts(List<String> ids, GetStoreProductsCallback callback) {
        PurchasesError error = takeError();
        List<StoreProduct> found = new ArrayList<>();
        for (String id : ids) {
            if (products.containsKey(id)) {
                found.add(products.get(id));
            }
        }
        main.post(() -> {
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onReceived(found);
            }
        });
    }

    /**
     * Opens no purchase screen: the answer rests only on markBought and failNextWith, and
     * userCancelled is always false.
     */
    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        PurchasesError error = takeError();
        boolean paid = bought.stream().anyMatch(t -> t.getProductIdentifier().equals(params.product.getId()));
        if (error == null && !paid) {
            error = new PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "The purchase was not paid.");
        }
        PurchasesError answer = error;
        CustomerInfo info = new CustomerInfo(new ArrayList<>(bought));
        main.post(() -> {
            if (answer != null) {
                callback.onError(answer, false);
            } else {
                callback.onCompleted(new StoreTransaction(), info);
            }
        });
    }

    /**
     * Asks no store; it returns only what markBought recorded.
     */
    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        PurchasesError error = takeError();
        CustomerInfo info = new CustomerInfo(new ArrayList<>(bought));
        main.post(() -> {
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onReceived(info);
            }
        });
    }
}
