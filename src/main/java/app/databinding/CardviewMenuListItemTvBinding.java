/*
 * Binds a list-item card layout, rooted in a LinearLayout, to ten child views: four images, three
 * nested LinearLayouts and three text views. Either inflate overload loads the layout and passes
 * its root to bind. bind resolves the ten children by id in declaration order and throws on the
 * first one missing, so a returned binding never holds a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class CardviewMenuListItemTvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMainPlus;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final ImageView mediaImageS;

  @NonNull
  public final TextView textExpireDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textUrl;

  /**
   * Stores each view as given without checking it; bind is the path that guarantees every argument
   * is non-null before calling this.
   */
  public CardviewMenuListItemTvBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivDefault, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMainPlus,
      @NonNull ImageView mediaImage, @NonNull ImageView mediaImageS,
      @NonNull TextView textExpireDate, @NonNull TextView textName, @NonNull TextView textUrl) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDefault = ivDefault;
    this.linearBottom = linearBottom;
    this.llMain = llMain;
    this.llMainPlus = llMainPlus;
    this.mediaImage = mediaImage;
    this.mediaImageS = mediaImageS;
    this.textExpireDate = textExpireDate;
    this.textName = textName;
    this.textUrl = textUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMenuListItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not applied until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMenuListItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the root is attached below, if at all, so bind
    // always receives the item's own root.
    View root = inflater.inflate(R.layout.cardview_menulistitem_tv_18, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so this form needs a parent whenever
      // it is asked to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMenuListItemTvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, while the success
    // path returns from inside it.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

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

      id = R.id.ll_main_plus;
      LinearLayout llMainPlus = ViewBindings.findChildViewById(rootView, id);
      if (llMainPlus == null) {
        break missingId;
      }

      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.media_image_s;
      ImageView mediaImageS = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageS == null) {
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

      // The cast assumes a LinearLayout root; a mismatch throws ClassCastException only after all
      // ten lookups have succeeded.
      return new CardviewMenuListItemTvBinding((LinearLayout) rootView, ivBg, ivDefault,
          linearBottom, llMain, llMainPlus, mediaImage, mediaImageS, textExpireDate, textName,
          textUrl);
    }
    // getResourceName turns the failed id into its full resource name, so the message names, for
    // example, the text_url entry when that last lookup is the one that fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
