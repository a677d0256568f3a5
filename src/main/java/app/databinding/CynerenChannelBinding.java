/*
 * Binds one channel row of a program guide: a LinearLayoutCompat root holding a logo ImageView, a
 * name text and a location text. inflate creates the row, optionally adds it to a parent, and
 * passes it to bind. bind resolves each child by id and throws on the first one missing. The root
 * is exposed both through getRoot and as cynerenChannelContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class CynerenChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat cynerenChannelContainer;

  @NonNull
  public final ImageView cynerenChannelLogo;

  @NonNull
  public final AppCompatTextView cynerenChannelName;

  @NonNull
  public final AppCompatTextView txtLocation;

  /**
   * Assigns the references without validation; instances built here directly skip the checks done
   * in bind.
   */
  public CynerenChannelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat cynerenChannelContainer, @NonNull ImageView cynerenChannelLogo,
      @NonNull AppCompatTextView cynerenChannelName, @NonNull AppCompatTextView txtLocation) {
    this.rootView = rootView;
    this.cynerenChannelContainer = cynerenChannelContainer;
    this.cynerenChannelLogo = cynerenChannelLogo;
    this.cynerenChannelName = cynerenChannelName;
    this.txtLocation = txtLocation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CynerenChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used for the root's layout params even though attaching happens separately.
   * attachToParent with a null parent throws on addView.
   */
  @NonNull
  public static CynerenChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cyneren_item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CynerenChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root cast, not a looked-up child, so a root of another type fails
      // here with ClassCastException.
      LinearLayoutCompat cynerenChannelContainer = (LinearLayoutCompat) rootView;

      // id is reassigned before each lookup. For example, if the logo is found but
      // cyneren_channel_name is not, the break leaves id equal to that name's id, and the
      // message names it.
      id = R.id.cyneren_channel_logo;
      ImageView cynerenChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (cynerenChannelLogo == null) {
        break missingId;
      }

      id = R.id.cyneren_channel_name;
      AppCompatTextView cynerenChannelName = ViewBindings.findChildViewById(rootView, id);
      if (cynerenChannelName == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      AppCompatTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      return new CynerenChannelBinding((LinearLayoutCompat) rootView,
          cynerenChannelContainer, cynerenChannelLogo, cynerenChannelName,
          txtLocation);
    }
    // getResourceName converts the id into a readable package:type/entry string so the message
    // says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
