/*
 * Holds the views of the dialog_cast layout: cancel and stop-casting text views, a RecyclerView,
 * and two further text views with IDs for searching and for no device found. inflate produces the
 * tree under a FrameLayout root, and bind checks the five children in a fixed order, stopping at
 * the first absent one. All fields are final and set once by the constructor, so a binding always
 * refers to the same view objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CastDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnStopCasting;

  @NonNull
  public final RecyclerView stopCastingRecycler;

  @NonNull
  public final TextView tvNoDeviceFound;

  @NonNull
  public final TextView tvSearchingDevices;

  /**
   * The constructor checks nothing itself. Only the bind path guarantees that every argument is
   * non-null.
   */
  public CastDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnStopCasting, @NonNull RecyclerView stopCastingRecycler,
      @NonNull TextView tvNoDeviceFound, @NonNull TextView tvSearchingDevices) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStopCasting = btnStopCasting;
    this.stopCastingRecycler = stopCastingRecycler;
    this.tvNoDeviceFound = tvNoDeviceFound;
    this.tvSearchingDevices = tvSearchingDevices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error code below with id still
    // naming that view. This avoids one throw per field.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_stop_casting;
      TextView btnStopCasting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnStopCasting == null) {
        break missingId;
      }

      id = R.id.stop_casting_recycler;
      RecyclerView stopCastingRecycler =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stopCastingRecycler == null) {
        break missingId;
      }

      id = R.id.tv_no_device_found;
      TextView tvNoDeviceFound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeviceFound == null) {
        break missingId;
      }

      id = R.id.tv_searching_devices;
      TextView tvSearchingDevices = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchingDevices == null) {
        break missingId;
      }

      return new CastDialogBinding((FrameLayout) rootView, btnCancel, btnStopCasting,
          stopCastingRecycler, tvNoDeviceFound, tvSearchingDevices);
    }
    // getResourceName yields the package:type/entry form. So if btn_cancel and btn_stop_casting
    // are found but stop_casting_recycler is not, the message ends with :id/stop_casting_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
