/*
 * Wraps the layout_epg_mobile layout and exposes its LinearLayout root and the EPG child with ID
 * epg_mobile as typed fields. Both inflate overloads end in bind, which looks the child up once,
 * so callers need no lookup of their own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigsmoke.main.player.R;
import com.quavetia.epg.epg_mobile.EPG;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EpgMobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EPG epgMobile;

  public EpgMobileBinding(@NonNull LinearLayout rootView, @NonNull EPG epgMobile) {
    this.rootView = rootView;
    this.epgMobile = epgMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters.
    // Attaching is done by hand below, so bind sees the same root either way. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_epg_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.epg_mobile;
      EPG epgMobile = (EPG) ViewBindings.findChildViewById(rootView, id);
      if (epgMobile == null) {
        break missingId;
      }

      return new EpgMobileBinding((LinearLayout) rootView, epgMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
