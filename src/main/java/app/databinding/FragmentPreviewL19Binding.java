/*
 * Wraps fragment_preview_l19, exposing its ConstraintLayout root and a ViewPager found beneath it.
 * Only the pager is looked up by id. The previewer container field is set to the root itself, so
 * rootView, showPreviewerContainer and getRoot all yield one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bigsmoke.main.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentPreviewL19Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager homeDescriptionPager;

  /**
   * Holds the same reference as rootView, so a change made through either field changes the same
   * view.
   */
  @NonNull
  public final ConstraintLayout showPreviewerContainer;

  public FragmentPreviewL19Binding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager homeDescriptionPager,
      @NonNull ConstraintLayout showPreviewerContainer) {
    this.rootView = rootView;
    this.homeDescriptionPager = homeDescriptionPager;
    this.showPreviewerContainer = showPreviewerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewL19Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewL19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview_l19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewL19Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only child required by id; if absent, the block is left and the error names
      // home_description_pager.
      id = R.id.home_description_pager;
      ViewPager homeDescriptionPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (homeDescriptionPager == null) {
        break missingId;
      }

      // The root layout itself is the previewer container.
      ConstraintLayout showPreviewerContainer = (ConstraintLayout) rootView;

      // If rootView is not a ConstraintLayout, the casts here and just above throw
      // ClassCastException.
      return new FragmentPreviewL19Binding((ConstraintLayout) rootView, homeDescriptionPager,
          showPreviewerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
