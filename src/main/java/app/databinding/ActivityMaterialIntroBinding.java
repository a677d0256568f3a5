/*
 * Binds the activity_material_intro layout into one object of final view references. The layout
 * has a CoordinatorLayout root holding back, skip, next and message buttons, a page indicator, a
 * navigation bar and an over-scrolling slide pager. Callers either inflate, which builds the
 * layout and passes its root to bind, or call bind on a view that already exists. bind looks up
 * each child by id in a fixed order and throws an exception naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.introScreen.widgets.InkPageIndicator;
import com.zalnotec.androidx.videoplayer.introScreen.widgets.OverScrollViewPager;

public final class ActivityMaterialIntroBinding implements ViewBinding {
  /**
   * bind passes the root for both this field and coordinatorLayoutSlide, so the two are always the
   * same view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final AppCompatButton buttonMessage;

  @NonNull
  public final ImageView buttonNext;

  @NonNull
  public final ImageButton buttonSkip;

  /**
   * This view is not looked up by id; it is the root view cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutSlide;

  @NonNull
  public final InkPageIndicator indicator;

  @NonNull
  public final LinearLayout navigationView;

  @NonNull
  public final OverScrollViewPager viewPagerSlides;

  public ActivityMaterialIntroBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull AppCompatButton buttonMessage,
      @NonNull ImageView buttonNext, @NonNull ImageButton buttonSkip,
      @NonNull CoordinatorLayout coordinatorLayoutSlide, @NonNull InkPageIndicator indicator,
      @NonNull LinearLayout navigationView, @NonNull OverScrollViewPager viewPagerSlides) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonMessage = buttonMessage;
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
    this.coordinatorLayoutSlide = coordinatorLayoutSlide;
    this.indicator = indicator;
    this.navigationView = navigationView;
    this.viewPagerSlides = viewPagerSlides;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the call returns the layout root instead of the parent, and
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_material_intro, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, past the return, to the throw at the end, and
    // id names the view that was missing.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_message;
      AppCompatButton buttonMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessage == null) {
        break missingId;
      }

      id = R.id.button_next;
      ImageView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_skip;
      ImageButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      // No null check is needed, because the root is the slide container itself. id still holds
      // button_skip's id, which does no harm because nothing can break before the next assignment.
      CoordinatorLayout coordinatorLayoutSlide = (CoordinatorLayout) rootView;

      id = R.id.indicator;
      InkPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      LinearLayout navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.view_pager_slides;
      OverScrollViewPager viewPagerSlides = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSlides == null) {
        break missingId;
      }

      // This line is reached only when all seven id lookups succeeded. The cast fails with
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityMaterialIntroBinding((CoordinatorLayout) rootView, buttonBack,
          buttonMessage, buttonNext, buttonSkip, coordinatorLayoutSlide, indicator, navigationView,
          viewPagerSlides);
    }
    // For example, if indicator is missing, the four button lookups pass and id is R.id.indicator
    // at the break. The exception message is then the fixed prefix followed by that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
