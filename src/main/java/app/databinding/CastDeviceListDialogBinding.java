/*
 * Binds the cast device list dialog. inflate builds dialog_cast_device_list and hands its root to
 * bind, which finds ten child views by id and passes them with the root to the constructor. The
 * field names differ from the ids they come from: for example, loadingLayout comes from flLoading
 * and deviceList from rvCastDevice, so match views by field name, not by id. Every field is final
 * and set once, and no lookups happen after bind returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/**
 * This class holds a reference to the views with ids: flLoading, ivCloseApp, ivDisconnect, ivRefreshApp, llNotFound, rvCastDevice, text_title, txtNoDeviceFound, txtRetry, txtWait
 */
public final class CastDeviceListDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final TextView closeAppView;

    @NonNull
    public final TextView disconnectView;

    @NonNull
    public final TextView refreshAppView;

    @NonNull
    public final LinearLayout notFoundLayout;

    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView noDeviceView;

    @NonNull
    public final TextView retryView;

    @NonNull
    public final TextView waitView;

    /**
     * Parameters keep the layout id names while the fields use other names. The order here must
     * match the argument order in bind, because several parameters share the TextView type and a
     * swap would still compile.
     */
    public CastDeviceListDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flLoading, @NonNull TextView ivCloseApp, @NonNull TextView ivDisconnect, @NonNull TextView ivRefreshApp, @NonNull LinearLayout llNotFound, @NonNull RecyclerView rvCastDevice, @NonNull TextView textTitle, @NonNull TextView txtNoDeviceFound, @NonNull TextView txtRetry, @NonNull TextView txtWait) {
        this.root = rootView;
        this.loadingLayout = flLoading;
        this.closeAppView = ivCloseApp;
        this.disconnectView = ivDisconnect;
        this.refreshAppView = ivRefreshApp;
        this.notFoundLayout = llNotFound;
        this.deviceList = rvCastDevice;
        this.titleView = textTitle;
        this.noDeviceView = txtNoDeviceFound;
        this.retryView = txtRetry;
        this.waitView = txtWait;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CastDeviceListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent. The result is detached, and its root has no
        // container to resolve layout params against.
        return CastDeviceListDialogBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static CastDeviceListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to inflate, because passing true there would return the
        // parent instead of the dialog root. Attaching is therefore done by hand with addView, and
        // if attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_cast_device_list, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return CastDeviceListDialogBinding.bind(root);
    }

    @NonNull
    public static CastDeviceListDialogBinding bind(@NonNull View rootView) {
        // The lookups search below rootView in a fixed order, so only the first missing id is
        // reported. For example, if txtRetry and txtWait are both absent, the message names
        // txtRetry.
        int id = R.id.flLoading;
        final LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
        if (loadingLayout == null) {
            // getResourceName turns the numeric id into its full resource name in
            // package:type/entry form. The message therefore reads "Missing required view with ID:
            // " followed by a name ending in id/flLoading.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ivCloseApp;
        final TextView closeAppView = ViewBindings.findChildViewById(rootView, id);
        if (closeAppView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ivDisconnect;
        final TextView disconnectView = ViewBindings.findChildViewById(rootView, id);
        if (disconnectView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ivRefreshApp;
        final TextView refreshAppView = ViewBindings.findChildViewById(rootView, id);
        if (refreshAppView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.llNotFound;
        final LinearLayout notFoundLayout = ViewBindings.findChildViewById(rootView, id);
        if (notFoundLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rvCastDevice;
        // The RecyclerView is only found and stored here. This class never sets its adapter or
        // layout manager.
        final RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
        if (deviceList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.text_title;
        final TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.txtNoDeviceFound;
        final TextView noDeviceView = ViewBindings.findChildViewById(rootView, id);
        if (noDeviceView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.txtRetry;
        final TextView retryView = ViewBindings.findChildViewById(rootView, id);
        if (retryView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.txtWait;
        final TextView waitView = ViewBindings.findChildViewById(rootView, id);
        if (waitView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast to FrameLayout only after all ten lookups succeed. A layout whose root
        // is another type passes every check above and then fails with ClassCastException.
        return new CastDeviceListDialogBinding((FrameLayout) rootView, loadingLayout, closeAppView, disconnectView, refreshAppView, notFoundLayout, deviceList, titleView, noDeviceView, retryView, waitView);
    }
}
