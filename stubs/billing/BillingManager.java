/*
 * Stand-in for the Play billing library wrapper that the app names billing.BillingManager: no store
 * can be reached from here, so it connects at once and answers unpaid (no purchased products or
 * subscriptions). Only the members the app's code calls.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {

    /** Callers implement the callbacks they need; the others do nothing. */
    public interface BillingErrorListener {
        default void onBillingError(int errorCode, Throwable throwable) {
        }

        default void onBillingConnected() {
        }

        default void onBillingReady() {
        }

        default void onProductDetailsLoaded(String productId, ProductInfo productDetails) {
        }

        default void onBillingInitialized() {
        }

        default void onProductPurchased(String productId, ProductInfo details) {
        }

        default void onPurchaseHistoryRestored() {
        }
    }

    /** The error code reported when no store can take a purchase. */
    public static final int BILLING_UNAVAILABLE = 3;

    public interface PurchaseListener {
        void onPurchasesFailed();

        void onPurchasesSuccess();
    }

    public final Context context;
    public final String licenseKey;
    public final BillingErrorListener listener;
    public PurchaseListener purchaseListener;
    public final List<String> purchasedProducts = new ArrayList<>();
    public final List<String> purchasedSubscriptions = new ArrayList<>();

    public BillingManager(Context context, String licenseKey, BillingErrorListener listener) {
        this.context = context;
        this.licenseKey = licenseKey;
        this.listener = listener;
    }

    /** Connects to the (absent) store: reports connected and ready. */
    public void connect() {
        if (listener != null) {
            listener.onBillingConnected();
            listener.onBillingReady();
        }
    }

    /** Reports the purchases query at once; nothing is ever purchased here. */
    public void setPurchaseListener(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
        if (purchaseListener != null) {
            purchaseListener.onPurchasesSuccess();
        }
    }

    public List<String> getPurchasedProducts() {
        return purchasedProducts;
    }

    public List<String> getPurchasedSubscriptions() {
        return purchasedSubscriptions;
    }

    /** Connects, then reports the wrapper initialised. */
    public void initialize() {
        connect();
        if (listener != null) {
            listener.onBillingInitialized();
        }
    }

    public void dispose() {
        purchaseListener = null;
    }

    /** Whether the Play Store app is on the device. */
    public static boolean isPlayStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** No store takes the purchase here: reported as a billing error, nothing is bought. */
    public void launchPurchaseFlow(Activity activity, String productId) {
        if (listener != null) {
            listener.onBillingError(BILLING_UNAVAILABLE, null);
        }
    }
}
