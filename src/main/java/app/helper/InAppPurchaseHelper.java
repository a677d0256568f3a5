/*
 * Wraps a BillingManager in static state so a screen can start a purchase and react when it
 * completes. initBilling must run before purchase, because purchase does nothing while
 * billingProcessor is null; release disposes the manager. purchase stores the caller's context and
 * connection info in static fields, which the shared purchaseListener reads back after a
 * successful purchase. The listener turns ads off and marks the user subscribed in the saved
 * remote config, then opens the dashboard and finishes the calling activity. Because the fields
 * are static, each purchase call overwrites what the previous caller stored.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import billing.BillingManager;
import billing.ProductInfo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InAppPurchaseHelper {

    public static Context context;
    public static ConnectionInfoModel connectionInfoModel;
    public static BillingManager billingProcessor;
    /**
     * The constructor writes the static context, so creating any instance changes the context that
     * every other caller sees.
     */
    public InAppPurchaseHelper(Context mContext){
        this.context = mContext;
    }

    public static ConnectionInfoModel getConnectionInfoModel() {
        return connectionInfoModel;
    }
    public static void initBilling(Context mContext, String yourLicenseKey){
        billingProcessor = new BillingManager(mContext, yourLicenseKey, purchaseListener);
        billingProcessor.initialize();
    }

    public static void release(){
        if (billingProcessor != null)
            billingProcessor.dispose();
    }

    public static BillingManager getBillingProcessor() {
        return billingProcessor;
    }

    /**
     * The context and connection info are stored first because the purchase result arrives later,
     * in purchaseListener, which has no other way to reach them.
     */
    public static void purchase(Context activityContext, String productID, ConnectionInfoModel connectionInfoModel){
        InAppPurchaseHelper.context = activityContext;
        InAppPurchaseHelper.connectionInfoModel = connectionInfoModel;
        UtilMethods.log("inappPurchase1234_connectionInfoModel222222",String.valueOf(connectionInfoModel));

        if (BillingManager.isPlayStoreInstalled(context)) {
            UtilMethods.log("inappPurchase1234_bp",String.valueOf(billingProcessor));
            // When the Play Store is present, activityContext must be an Activity for the cast
            // below. A null productID or an uninitialised billingProcessor skips the purchase
            // without any message.
            if (billingProcessor != null && productID != null)
                billingProcessor.launchPurchaseFlow((Activity)context, productID);
        } else {
            Toast.makeText(context, context.getString(R.string.str_error_installed_play_store), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Always returns true, whatever the request code or result.
     */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data){
        return true;
    }
    public static BillingManager.BillingErrorListener purchaseListener = new BillingManager.BillingErrorListener() {
        @Override
        public void onBillingInitialized() {
        }

        @Override
        public void onProductPurchased(@NonNull String productId, @Nullable ProductInfo details) {
            UtilMethods.log("inappPurchase1234_","onProductPurchased");
            UtilMethods.log("inappPurchase1234_productId",productId);
            UtilMethods.log("inappPurchase1234_TransactionDetails",details.toString());
            UtilMethods.log("inappPurchase1234_connectionInfoModel1",String.valueOf(getConnectionInfoModel()));
            RemoteConfigModel model = MyApplication.getInstance().getPrefManager().getRemoteConfig();
            // The ad and subscription flags change only if a remote config was saved earlier;
            // otherwise the purchase leaves no stored trace here.
            if (model != null){
                model.setShowAds(false);
                model.setIs_subscribed(true);
                MyApplication.getInstance().getPrefManager().saveRemoteConfig(model);
            }
            // Navigation uses the connection info from the most recent purchase call. If that was
            // null, the user stays on the current screen, and the context is cast to Activity so
            // the calling screen can be finished.
            if (getConnectionInfoModel() != null){
                Intent dashIntent = new Intent(getContext(), DashBoardActivity.class);
                dashIntent.putExtra("connectionInfoModel", getConnectionInfoModel());
                getContext().startActivity(dashIntent);
                ((Activity)getContext()).finish();
            }
        }

        @Override
        public void onBillingError(int errorCode, @Nullable Throwable error) {
            UtilMethods.log("inappPurchase1234_","onBillingError");
            UtilMethods.log("inappPurchase1234_errorCode",String.valueOf(errorCode));
        }

        @Override
        public void onPurchaseHistoryRestored() {
            UtilMethods.log("inappPurchase1234_","onPurchaseHistoryRestored");
        }
    };

    /**
     * Returns whichever context was stored last, by the constructor or by purchase.
     */
    public static Context getContext() {
        return context;
    }
}
