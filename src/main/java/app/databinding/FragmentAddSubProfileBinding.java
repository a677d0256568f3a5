/*
 * Ties the add-profile fragment layout's FrameLayout root to eleven child views, among them a name
 * input, a PurpleViewPager with its DotsIndicator, and several layouts, icons and labels. inflate
 * always creates the layout detached, adds it to the parent only on request and then hands it to
 * bind. bind looks the children up in a fixed order and stops at the first absent one, so every
 * field of a returned binding is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.PurpleViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentAddSubProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView addProfileButton;

  @NonNull
  public final ConstraintLayout indicatorLayout;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final EditText profileNameInput;

  @NonNull
  public final LinearLayout defaultProfileSelection;

  @NonNull
  public final LinearLayout mainDataLayout;

  @NonNull
  public final PurpleViewPager viewPager;

  @NonNull
  public final LinearLayout sfLayout;

  /**
   * Bound from the tv_edit id but typed ImageView, so the view under that id must be an ImageView
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView rememberText;

  @NonNull
  public final ImageView userLogo;

  public FragmentAddSubProfileBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addProfileButton, @NonNull ConstraintLayout indicatorLayout,
      @NonNull DotsIndicator dotsIndicator, @NonNull EditText profileNameInput,
      @NonNull LinearLayout defaultProfileSelection, @NonNull LinearLayout mainDataLayout,
      @NonNull PurpleViewPager viewPager, @NonNull LinearLayout sfLayout,
      @NonNull ImageView editIcon, @NonNull TextView rememberText, @NonNull ImageView userLogo) {
    this.rootView = rootView;
    this.addProfileButton = addProfileButton;
    this.indicatorLayout = indicatorLayout;
    this.dotsIndicator = dotsIndicator;
    this.profileNameInput = profileNameInput;
    this.defaultProfileSelection = defaultProfileSelection;
    this.mainDataLayout = mainDataLayout;
    this.viewPager = viewPager;
    this.sfLayout = sfLayout;
    this.editIcon = editIcon;
    this.rememberText = rememberText;
    this.userLogo = userLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSubProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes have no parent to be resolved against
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSubProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching happens on the next
    // lines, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_sub_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSubProfileBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one
    int id;
    // Each lookup first stores its id, then breaks out of this block on null; the break skips the
    // return, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.btn_add_profile;
      TextView addProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (addProfileButton == null) {
        break missingId;
      }

      id = R.id.cl_indicator;
      ConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.et_user_profile_name;
      EditText profileNameInput = ViewBindings.findChildViewById(rootView, id);
      if (profileNameInput == null) {
        break missingId;
      }

      id = R.id.ll_default_profile_selection;
      LinearLayout defaultProfileSelection = ViewBindings.findChildViewById(rootView, id);
      if (defaultProfileSelection == null) {
        break missingId;
      }

      id = R.id.ll_main_data;
      LinearLayout mainDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainDataLayout == null) {
        break missingId;
      }

      id = R.id.purpleViewPager;
      PurpleViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.sf_linear;
      LinearLayout sfLayout = ViewBindings.findChildViewById(rootView, id);
      if (sfLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.txt_remember;
      TextView rememberText = ViewBindings.findChildViewById(rootView, id);
      if (rememberText == null) {
        break missingId;
      }

      id = R.id.user_logo;
      ImageView userLogo = ViewBindings.findChildViewById(rootView, id);
      if (userLogo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast to FrameLayout only here,
      // so a root of another type fails after every child was already found.
      return new FragmentAddSubProfileBinding((FrameLayout) rootView, addProfileButton,
          indicatorLayout, dotsIndicator, profileNameInput, defaultProfileSelection, mainDataLayout,
          viewPager, sfLayout, editIcon, rememberText, userLogo);
    }
    // getResourceName turns the last id tried into its full resource name, e.g. the user_logo id
    // when only that view is absent, so the message pinpoints one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
