/*
 * Holds typed references to the views of the fragment_setting_themes layout: a root
 * ConstraintLayout, two inner ConstraintLayouts, a DotsIndicator, a PurpleViewPager and a
 * TextView. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child by ID, then either returns a binding holding all five views or throws an exception naming
 * the first one it could not find. The fields are final and set once in the constructor, so a
 * binding always refers to the tree it was created from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.PurpleViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class SettingThemesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIndicator;

  @NonNull
  public final ConstraintLayout clViewpagerCenter;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final PurpleViewPager purpleViewPager;

  @NonNull
  public final TextView txtApplyTheme;

  public SettingThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIndicator, @NonNull ConstraintLayout clViewpagercenter,
      @NonNull DotsIndicator dotsIndicator, @NonNull PurpleViewPager purpleViewPager,
      @NonNull TextView txtApplytheme) {
    this.rootView = rootView;
    this.clIndicator = clIndicator;
    this.clViewpagerCenter = clViewpagercenter;
    this.dotsIndicator = dotsIndicator;
    this.purpleViewPager = purpleViewPager;
    this.txtApplyTheme = txtApplytheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, and false means
    // inflate does not attach it. Attaching is done by addView below when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingThemesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    // The lookups run in this order, so if several views are absent, the one reported is the first
    // in this sequence.
    missingId: {
      id = R.id.cl_indicator;
      ConstraintLayout clIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clIndicator == null) {
        break missingId;
      }

      id = R.id.cl_viewpagercenter;
      ConstraintLayout clViewpagercenter = ViewBindings.findChildViewById(rootView, id);
      if (clViewpagercenter == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.purpleViewPager;
      PurpleViewPager purpleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (purpleViewPager == null) {
        break missingId;
      }

      id = R.id.txt_applytheme;
      TextView txtApplytheme = ViewBindings.findChildViewById(rootView, id);
      if (txtApplytheme == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new SettingThemesBinding((ConstraintLayout) rootView, clIndicator, clViewpagercenter,
          dotsIndicator, purpleViewPager, txtApplytheme);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
