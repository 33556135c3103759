/*
 * Robolectric tests of the paywall against a configured Purchases instance; each test sets the
 * available product, the next failure and the bought state before acting. They cover loading the
 * price, the error layout and retry, refused, paid and restored purchases, and the effect on the
 * main screen's banner. They also cover the footer links and the up arrow. Purchase state is read
 * back through PremiumChecker, the same flag that MainActivity consults.
 */
package com.solvano.michaelscottsoundboard.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import com.solvano.michaelscottsoundboard.PremiumChecker;
import com.solvano.michaelscottsoundboard.R;
import com.solvano.michaelscottsoundboard.SubscriptionStatus;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.PurchasesErrorCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaywallActivityTest {

    /**
     * The product id the store must offer for the paywall to show a price.
     */
    private static final String PRODUCT = "com.example.michaelscottsoundboard.removeads";
    private Purchases store;
    private PaywallActivity activity;

    @Before
    public void setUp() {
        // A fresh configuration for each test; tests that need a product add it before opening the
        // screen.
        store = Purchases.configure(new PurchasesConfiguration.Builder(RuntimeEnvironment.getApplication(), "key").build());
        // The singleton keeps its value for the life of the process, so each test starts from
        // false.
        SubscriptionStatus.getInstance().setPremium(false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() {
        activity = Robolectric.setupActivity(PaywallActivity.class);
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * findViewsWithText matches substrings regardless of case, so views whose text is not exactly
     * the word are dropped. With no match, get(0) throws.
     */
    private void click(String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !((TextView) view).getText().toString().equals(word));
        found.get(0).performClick();
        idle();
    }

    private boolean premium() {
        // Reads the persisted flag anew, independent of SubscriptionStatus.
        return new PremiumChecker(RuntimeEnvironment.getApplication()).hasPremium();
    }

    @Test
    public void showsTheProductsPrice() {
        store.addProduct(PRODUCT, "$1.99");
        open();
        assertEquals("$1.99", text(R.id.priceText));
        assertEquals(View.VISIBLE, visibility(R.id.productContainer));
        assertEquals(View.GONE, visibility(R.id.errorLayout));
        // The switcher has moved to its second child once the price is shown.
        assertEquals(1, ((ViewSwitcher) activity.findViewById(R.id.viewSwitcher)).getDisplayedChild());
    }

    @Test
    public void noProductOrAStoreErrorShowsItsMessageAndRetryLoadsAgain() {
        open();
        // With no product added, loading reports that none was found and hides the product area.
        assertEquals("No products found!", text(R.id.errorMessageText));
        assertEquals(View.VISIBLE, visibility(R.id.errorLayout));
        assertEquals(View.GONE, visibility(R.id.productContainer));

        store.failNextWith(PurchasesErrorCode.NetworkError, "offline");
        click(R.id.retryButton);
        // A network error gets its own text, while another error code shows the store's message as
        // given.
        assertEquals("No internet connection!", text(R.id.errorMessageText));
        store.failNextWith(PurchasesErrorCode.PurchaseNotAllowedError, "Store unavailable");
        click(R.id.retryButton);
        assertEquals("Store unavailable", text(R.id.errorMessageText));

        // Once the product exists, retry shows the price and hides the error layout.
        store.addProduct(PRODUCT, "$1.99");
        click(R.id.retryButton);
        assertEquals("$1.99", text(R.id.priceText));
        assertEquals(View.GONE, visibility(R.id.errorLayout));
    }

    @Test
    public void aPurchaseIsRefusedUnpaidAndOffersARetryWithoutAProduct() {
        open();
        click(R.id.purchaseButton);
        // Buying with no product loaded shows a snackbar whose RETRY action reloads the products.
        assertEquals("Please make sure you have Internet connection", text(com.google.android.material.R.id.snackbar_text));
        store.addProduct(PRODUCT, "$1.99");
        click("RETRY");
        assertEquals("$1.99", text(R.id.priceText));

        click(R.id.purchaseButton);
        // A product that is offered but not marked bought leaves the purchase unpaid: premium
        // stays false and the offer stays on screen.
        assertEquals("The purchase was not paid.", text(com.google.android.material.R.id.snackbar_text));
        assertFalse(premium());
        assertEquals(View.GONE, visibility(R.id.purchasedText));
        assertEquals(View.VISIBLE, visibility(R.id.productContainer));
    }

    @Test
    public void aPaidPurchaseUnlocksPremiumAndTheNextStartHasNoAds() {
        store.addProduct(PRODUCT, "$1.99");
        // Marking the product bought before the click makes the purchase count as paid.
        store.markBought(PRODUCT);
        open();
        click(R.id.purchaseButton);
        assertTrue(premium());
        assertEquals(View.VISIBLE, visibility(R.id.purchasedText));
        assertEquals(View.GONE, visibility(R.id.productContainer));

        // Resetting the live flag shows that the next main screen hides its ads from the persisted
        // flag alone.
        SubscriptionStatus.getInstance().setPremium(false);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.ad_container).getVisibility());
    }

    @Test
    public void fromTheMainScreenARestoreOfTheBoughtProductHidesItsAds() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.ad_container).getVisibility());
        Purchases.getSharedInstance().addProduct(PRODUCT, "$2.49");
        RecyclerView list = main.get().findViewById(R.id.recycler_view);
        // The header's remove-ads button sits at adapter position 0 and starts the paywall intent.
        // That intent is then opened while the main activity is stopped.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_ads_button).performClick();
        Intent paywall = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        activity = Robolectric.buildActivity(PaywallActivity.class, paywall).setup().get();
        idle();
        assertEquals("$2.49", text(R.id.priceText));
        click(R.id.purchaseButton);
        // The product is not bought yet, so the purchase does not unlock premium.
        assertFalse(premium());

        Purchases.getSharedInstance().markBought(PRODUCT);
        // Restoring finds the product, which is now bought, and unlocks premium.
        click("Restore purchases");
        assertTrue(premium());
        assertEquals(View.VISIBLE, visibility(R.id.purchasedText));
        // The same main activity, only restarted and resumed, must drop its banner without being
        // recreated.
        main.restart().resume();
        assertEquals(View.GONE, main.get().findViewById(R.id.ad_container).getVisibility());
    }

    @Test
    public void theLinksOpenTheirPagesAndContactTheMailChooser() {
        open();
        click("Privacy policy");
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://apps.example/michael-scott-soundboard.txt", privacy.getDataString());
        click("Terms");
        assertEquals("https://apps.example/michael-scott-soundboard_tos.txt", shadowOf(activity).getNextStartedActivity().getDataString());

        click("Contact");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail intent is a selector inside the chooser, so the chooser offers apps that handle
        // mailto.
        assertEquals(Uri.parse("mailto:support%40soundboard.example?subject=Michael%20Scott%20Soundboard"), mail.getSelector().getData());

        // From here an intent that no activity resolves throws ActivityNotFoundException, and
        // Contact falls back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click("Contact");
        assertEquals("Uh...No email app?", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUpArrowClosesTheScreen() {
        open();
        // android.R.id.home is the up arrow's menu id.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
