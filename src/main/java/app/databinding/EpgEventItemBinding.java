/*
 * Binds the layout_epg_cardview_epg_event_tvos layout, a LinearLayout row holding an ImageView
 * img_rec and a TextView text, to final fields. inflate builds the view tree and passes its root
 * to bind, which must find both children before a binding object exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigsmoke.main.player.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EpgEventItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgRec;

  @NonNull
  public final TextView textView;

  public EpgEventItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRec,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imgRec = imgRec;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_epg_cardview_epg_event_tvos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgEventItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names exactly the child that was missing.
    // For example, with img_rec present but text absent, the exception names text.
    int id;
    missingId: {
      id = R.id.img_rec;
      ImageView imgRec = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRec == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other root type
      // fails here with a ClassCastException instead of the missing-view exception.
      return new EpgEventItemBinding((LinearLayout) rootView, imgRec, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
