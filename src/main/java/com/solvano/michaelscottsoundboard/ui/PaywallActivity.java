/*
 * Screen that sells a one-time remove-ads product through the RevenueCat Purchases library.
 * onCreate shows the purchased state at once when PremiumChecker reports premium; otherwise
 * loadProducts fetches the single product and its price. purchaseProduct and restorePurchases look
 * for that product among non-subscription transactions. When they find it, they set premium in
 * both PremiumChecker and the shared SubscriptionStatus, whose live data drives the observer that
 * swaps the price for the purchased text. Each request shows switcher child 0 while it runs and
 * child 1 when its callback returns, on success or failure.
 */
package com.solvano.michaelscottsoundboard.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;
import com.revenuecat.purchases.models.Transaction;

import com.solvano.michaelscottsoundboard.PremiumChecker;
import com.solvano.michaelscottsoundboard.R;
import com.solvano.michaelscottsoundboard.SubscriptionStatus;

import java.util.ArrayList;
import java.util.List;

public class PaywallActivity extends AppCompatActivity {
    static final String TAG = PaywallActivity.class.getName();
    Toolbar toolbar;
    TextView titleText;
    TextView subtitleText;
    Button purchaseButton;
    RelativeLayout productContainer;
    TextView priceText;
    TextView purchasedText;
    /**
     * Null until loadProducts receives at least one product; purchaseProduct uses this to decide
     * whether a purchase can start.
     */
    StoreProduct storeProduct;
    /**
     * Boxed flag starting at false and written only by the premium observer.
     */
    Boolean removeAdsPurchased = false;
    private ViewSwitcher viewSwitcher;
    Button retryButton;
    LinearLayout errorLayout;

    /**
     * Checked once in onCreate and set to premium after a purchase or restore is confirmed.
     */
    private PremiumChecker purchaseStore;
    /**
     * Process-wide instance from getInstance; setting premium on it notifies the observer
     * registered in onCreate.
     */
    private SubscriptionStatus sharedDataStore;
    TextView errorMessageText;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paywall);

        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);
        purchaseButton = findViewById(R.id.purchaseButton);
        productContainer = findViewById(R.id.productContainer);
        priceText = findViewById(R.id.priceText);
        purchasedText = findViewById(R.id.purchasedText);
        viewSwitcher = findViewById(R.id.viewSwitcher);
        retryButton = findViewById(R.id.retryButton);
        errorMessageText = findViewById(R.id.errorMessageText);
        errorLayout = findViewById(R.id.errorLayout);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here because setSupportActionBar has just
        // installed it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Shared Data store
        sharedDataStore = SubscriptionStatus.getInstance();
        // Observe shared data changes
        sharedDataStore.getPremiumLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sharedData)
            {
                // A null value leaves the views untouched. A false value hides the purchased text
                // but does not reshow productContainer, whose visibility loadProducts controls.
                if (sharedData != null) {
                    Log.d(TAG, "Shared Data: " + sharedData);
                    removeAdsPurchased = sharedData;
                    if (removeAdsPurchased) {
                        productContainer.setVisibility(View.GONE);
                        purchasedText.setVisibility(View.VISIBLE);
                    } else {
                        purchasedText.setVisibility(View.GONE);
                    }
                }
            }
        });

        purchaseStore = new PremiumChecker(this);
        // Premium users skip the product request and see child 1 immediately.
        if (!purchaseStore.hasPremium()) {
            // If the product is not purchased
            loadProducts();
        } else {
            // If product purchased
            viewSwitcher.setDisplayedChild(1);
        }
    }


    /**
     * Runs again from either retry button or the snackbar action. Each run hides errorLayout
     * first, so an earlier error stays hidden until this run's result arrives.
     */
    private void loadProducts() {
        viewSwitcher.setDisplayedChild(0);
        errorLayout.setVisibility(View.GONE);
        List<String> productIdList = new ArrayList<>();
        // Only this identifier is requested, and only the first returned product is used.
        productIdList.add("com.example.michaelscottsoundboard.removeads");
        Purchases.getSharedInstance().getProducts(productIdList, new GetStoreProductsCallback() {
            @Override
            public void onReceived(List<StoreProduct> products) {
                Log.d(TAG, "onReceived: " + products.size());
                // An empty list is handled like a failure: the container is hidden, a message is
                // shown and retry is wired the same way as in onError.
                if(products.size() > 0) {
                    productContainer.setVisibility(View.VISIBLE);
                    storeProduct = products.get(0);
                    priceText.setText(storeProduct.getPrice().getFormatted());
                } else {
                    productContainer.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorMessageText.setText("No products found!");
                    // The listener is replaced on each failure, not added, so one tap triggers one
                    // reload.
                    retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadProducts();
                        }
                    });
                }
                viewSwitcher.setDisplayedChild(1);
            }

            @Override
            public void onError(PurchasesError error) {
                Log.e(TAG, "onError: " + error.toString());
                productContainer.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                // Network errors get a fixed message; any other code shows the library's own
                // message.
                if (error.getCode().equals(PurchasesErrorCode.NetworkError)) {
                    errorMessageText.setText("No internet connection!");
                } else {
                    errorMessageText.setText(error.getMessage());
                }

                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadProducts();
                    }
                });
                viewSwitcher.setDisplayedChild(1);
            }
        });
    }


    /**
     * Opens the fixed privacy policy document with ACTION_VIEW in whichever app handles the link;
     * the View argument is not read.
     */
    public void openPrivacyPolicy(View view) {
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/michael-scott-soundboard.txt"));
        startActivity(browser);
    }

    public void openTermsConditions(View view) {
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/michael-scott-soundboard_tos.txt"));
        startActivity(browser);
    }



    public void purchaseProduct(View view) {
        // storeProduct is null before products load or after a failed load. The snackbar then
        // offers RETRY, which calls loadProducts instead of starting a purchase.
        if (storeProduct != null) {
            viewSwitcher.setDisplayedChild(0);
            Purchases.getSharedInstance().purchase(new PurchaseParams.Builder(this, storeProduct).build(), new PurchaseCallback() {
                @Override
                public void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
                    Log.i(TAG, customerInfo.toString());

                    // A completed purchase grants premium only when the transactions include the
                    // remove-ads identifier; otherwise the screen just returns to child 1.
                    if (containsProduct(customerInfo.getNonSubscriptionTransactions(), "com.example.michaelscottsoundboard.removeads")) {
                        purchaseStore.setPremium(true);
                        // Updating sharedDataStore triggers the observer, which hides
                        // productContainer and shows purchasedText.
                        sharedDataStore.setPremium(true);
                    }
                    viewSwitcher.setDisplayedChild(1);
                }

                @Override
                public void onError(PurchasesError purchasesError, boolean b) {
                    // The boolean argument is not read, so every error shows the library's message
                    // in a long snackbar.
                    Log.e(TAG, purchasesError.toString());
                    Snackbar.make(findViewById(android.R.id.content),
                            purchasesError.getMessage(),
                            Snackbar.LENGTH_LONG).show();
                    viewSwitcher.setDisplayedChild(1);
                }
            });
        } else {
            Snackbar.make(findViewById(android.R.id.content),
                    "Please make sure you have Internet connection",
                    Snackbar.LENGTH_LONG).
                    setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadProducts();
                        }
                    }).show();
        }
    }


    /**
     * Restores past purchases and applies the same identifier check as purchaseProduct. Success
     * also hides errorLayout, because the observer then replaces the product area with the
     * purchased text.
     */
    public void restorePurchases(View view) {
        Log.i(TAG, "restorePurchases clicked");
        viewSwitcher.setDisplayedChild(0);
        Purchases.getSharedInstance().restorePurchases(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(CustomerInfo customerInfo) {
                Log.i(TAG, customerInfo.toString());
                if (containsProduct(customerInfo.getNonSubscriptionTransactions(), "com.example.michaelscottsoundboard.removeads")) {
                    purchaseStore.setPremium(true);
                    sharedDataStore.setPremium(true);
                    errorLayout.setVisibility(View.GONE);
                }
                viewSwitcher.setDisplayedChild(1);
            }

            @Override
            public void onError(PurchasesError purchasesError) {
                Log.e(TAG, purchasesError.toString());
                Snackbar.make(findViewById(android.R.id.content),
                        purchasesError.getMessage(),
                        Snackbar.LENGTH_LONG).show();
                viewSwitcher.setDisplayedChild(1);
            }
        });
    }

    /**
     * Builds an ACTION_SEND intent with address and subject extras and sets a mailto ACTION_SENDTO
     * intent as its selector, so only apps handling mailto links are offered in the chooser.
     */
    public void sendEmail(View view) {
        String strEmail = "support@soundboard.example";
        String strSubject = "Michael Scott Soundboard";
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + Uri.encode(strEmail) + "?subject=" + Uri.encode(strSubject)));

        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{strEmail});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, strSubject);
        emailIntent.setSelector(intent);
        // The catch turns a missing handler into a short toast instead of a crash.
        try {
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
            Log.v(TAG, "Email client found!");
        } catch (ActivityNotFoundException ex) {
            Log.d(TAG, "No email app installed!");
            Toast.makeText(this, "Uh...No email app?", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Linear scan that returns true at the first transaction whose identifier equals the given
     * one; an empty list gives false. Example: identifiers ["x", "removeads"] checked against
     * "removeads" return true on the second pass.
     */
    public static Boolean containsProduct(List<Transaction> list, String productIdentifier) {
        for (Transaction object : list) {
            if (object.getProductIdentifier().equals(productIdentifier)) {
                return true;
            }
        }
        return false;
    }
}
