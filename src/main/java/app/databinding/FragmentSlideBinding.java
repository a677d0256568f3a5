/*
 * Ties a slide layout whose root is a ParallaxLinearLayout to its image and its title and
 * description text views. inflate always inflates detached, attaches on request and then calls
 * bind; bind resolves the children by id and stops at the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;

public final class FragmentSlideBinding implements ViewBinding {
  @NonNull
  public final ParallaxLinearLayout rootView;

  @NonNull
  public final ImageView imageSlide;

  /**
   * Holds the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ParallaxLinearLayout slideBackground;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public FragmentSlideBinding(@NonNull ParallaxLinearLayout rootView,
      @NonNull ImageView imageSlide, @NonNull ParallaxLinearLayout slideBackground,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
    this.slideBackground = slideBackground;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ParallaxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one
    int id;
    // Lookup order is image_slide, txt_description_slide, txt_title_slide; when several are absent
    // the error names the earliest of them.
    missingId: {
      id = R.id.image_slide;
      ImageView imageSlide = ViewBindings.findChildViewById(rootView, id);
      if (imageSlide == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing; because it sits after
      // the image lookup, a root of another type throws ClassCastException only once image_slide
      // was found.
      ParallaxLinearLayout slideBackground = (ParallaxLinearLayout) rootView;

      id = R.id.txt_description_slide;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txt_title_slide;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentSlideBinding((ParallaxLinearLayout) rootView, imageSlide,
          slideBackground, descriptionText, titleText);
    }
    // getResourceName turns the last stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
