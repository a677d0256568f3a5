/*
 * Binds the views of one list item layout, rooted at a LinearLayout, to typed fields whose names
 * differ from their ids, so calling code can set images and text without its own lookups. The
 * inflate methods build the tree and pass it to bind, which resolves ten children in a fixed order
 * and stops at the first absent one with an exception naming it. Only after every child is found
 * does it cast the root and call the constructor.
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

public final class MenuListItemTvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Names differ from ids: this comes from iv_bg, defaultImage from iv_default, bottomLayout from
   * linear_bottom, mainLayout from ll_main and mainPlusLayout from ll_main_plus.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout mainPlusLayout;

  @NonNull
  public final ImageView mediaImage;

  /**
   * Comes from media_image_s, while mediaImage comes from media_image; the two ids give two
   * separate views.
   */
  @NonNull
  public final ImageView mediaImageSmall;

  /**
   * The three text fields come from text_expire_date, text_name and text_url.
   */
  @NonNull
  public final TextView expireDateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView urlText;

  /**
   * Parameters keep id-style names and are assigned by position. Swapping two arguments of the
   * same type, such as the four ImageViews, still compiles and binds the wrong views.
   */
  public MenuListItemTvBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivDefault, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMainPlus,
      @NonNull ImageView mediaImage, @NonNull ImageView mediaImageS,
      @NonNull TextView textExpireDate, @NonNull TextView textName, @NonNull TextView textUrl) {
    this.rootView = rootView;
    this.backgroundImage = ivBg;
    this.defaultImage = ivDefault;
    this.bottomLayout = linearBottom;
    this.mainLayout = llMain;
    this.mainPlusLayout = llMainPlus;
    this.mediaImage = mediaImage;
    this.mediaImageSmall = mediaImageS;
    this.expireDateText = textExpireDate;
    this.nameText = textName;
    this.urlText = textUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuListItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuListItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.cardview_menulistitem_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuListItemTvBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Lookups run from iv_bg to text_url. When several children are missing, only the first in
    // this order appears in the message.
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

      // The root cast runs only after all ten lookups succeed, so a root that is not a
      // LinearLayout surfaces only when every child exists.
      return new MenuListItemTvBinding((LinearLayout) rootView, ivBg, ivDefault, linearBottom,
          llMain, llMainPlus, mediaImage, mediaImageS, textExpireDate, textName, textUrl);
    }
    // Example: if only text_url is absent, nine lookups succeed, and id holds R.id.text_url when
    // control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
