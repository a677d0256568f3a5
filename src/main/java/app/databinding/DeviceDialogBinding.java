/*
 * Binds the device dialog card from cardview_device_dialog. inflate creates the views, and bind
 * looks up an ImageView, a LinearLayout and three TextViews by id, then passes them with the root
 * FrameLayout to the constructor. Fields are renamed from the ids: for example, deviceTypeIcon
 * holds dialog_device_type and modelNo holds tv_model_no. Any missing id aborts binding with a
 * NullPointerException, so a returned instance always has all five views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/**
 * This class holds a reference to the views with ids: dialog_device_type, dialog_linear, tv_connected_status, tv_device_name, tv_model_no
 */
public final class DeviceDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView deviceTypeIcon;

    @NonNull
    public final LinearLayout dialogLayout;

    @NonNull
    public final TextView connectedStatus;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final TextView modelNo;

    /**
     * The three TextView parameters share a type, so their order is the only thing tying connected
     * status, name and model number to the right fields. bind passes them in that order.
     */
    public DeviceDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView dialogDeviceType, @NonNull LinearLayout dialogLinear, @NonNull TextView tvConnectedStatus, @NonNull TextView tvDeviceName, @NonNull TextView tvModelNo) {
        this.root = rootView;
        this.deviceTypeIcon = dialogDeviceType;
        this.dialogLayout = dialogLinear;
        this.connectedStatus = tvConnectedStatus;
        this.deviceName = tvDeviceName;
        this.modelNo = tvModelNo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return DeviceDialogBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params resolve. inflate's own attach is
        // left false, so bind receives the card root rather than the parent. With attachToParent
        // true, the parent must be non-null.
        View root = inflater.inflate(R.layout.cardview_device_dialog, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return DeviceDialogBinding.bind(root);
    }

    @NonNull
    public static DeviceDialogBinding bind(@NonNull View rootView) {
        // Lookups run in the order the ids are listed and stop at the first miss.
        // findChildViewById searches only the children of rootView, so an id placed on the root
        // itself is not matched.
        int id = R.id.dialog_device_type;
        final ImageView deviceTypeIcon = ViewBindings.findChildViewById(rootView, id);
        if (deviceTypeIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.dialog_linear;
        final LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
        if (dialogLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_connected_status;
        final TextView connectedStatus = ViewBindings.findChildViewById(rootView, id);
        if (connectedStatus == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_device_name;
        final TextView deviceName = ViewBindings.findChildViewById(rootView, id);
        if (deviceName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_model_no;
        final TextView modelNo = ViewBindings.findChildViewById(rootView, id);
        if (modelNo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The cast happens after all lookups, so a root that is not a FrameLayout throws
        // ClassCastException.
        return new DeviceDialogBinding((FrameLayout) rootView, deviceTypeIcon, dialogLayout, connectedStatus, deviceName, modelNo);
    }
}
