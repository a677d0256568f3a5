/*
 * Gives typed access to the eight required views of the cardview_connections layout through the
 * same inflate-then-bind path. inflate builds the layout and passes its root to bind, which finds
 * each view by ID and constructs the binding only when all are present. The first missing ID ends
 * the search with a NullPointerException naming it. The root must be a FrameLayout for the final
 * cast to succeed.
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

public final class CardviewConnectionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final TextView textExpireDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textUrl;

  @NonNull
  public final TextView txtDefaultConnectionView;

  @NonNull
  public final TextView txtDnsTitle;

  /**
   * Assigns the views without any check; only bind guarantees they are non-null and belong to this
   * layout.
   */
  public CardviewConnectionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout llMain,
      @NonNull ImageView mediaImage, @NonNull TextView textExpireDate,
      @NonNull TextView textName, @NonNull TextView textUrl,
      @NonNull TextView txtDefaultConnectionView, @NonNull TextView txtDnsTitle) {
    this.rootView = rootView;
    this.linearBottom = linearBottom;
    this.llMain = llMain;
    this.mediaImage = mediaImage;
    this.textExpireDate = textExpireDate;
    this.textName = textName;
    this.textUrl = textUrl;
    this.txtDefaultConnectionView = txtDefaultConnectionView;
    this.txtDnsTitle = txtDnsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params, so the root has none until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the card root, not parent; otherwise
    // bind would search and cast the parent.
    View root = inflater.inflate(R.layout.cardview_connections, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewConnectionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Search order fixes which ID is named when several are missing: if both text_url and
      // txtDnsTitle are absent, only text_url is reported.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.text_expire_date;
      TextView textExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (textExpireDate == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_url;
      TextView textUrl = ViewBindings.findChildViewById(rootView, id);
      if (textUrl == null) {
        break missingId;
      }

      id = R.id.txt_default_connection_view;
      TextView txtDefaultConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultConnectionView == null) {
        break missingId;
      }

      id = R.id.txtDnsTitle;
      TextView txtDnsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDnsTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a FrameLayout; any other root type raises a
      // ClassCastException here even though all eight views were found.
      return new CardviewConnectionsBinding((FrameLayout) rootView, linearBottom, llMain, mediaImage,
          textExpireDate, textName, textUrl, txtDefaultConnectionView, txtDnsTitle);
    }
    // id still holds the value assigned just before the failed lookup, so the name matches the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
