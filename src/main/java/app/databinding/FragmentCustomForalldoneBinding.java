/*
 * Gives typed access to the fragment_custom_foralldone layout, whose root is a
 * ParallaxLinearLayout containing a LottieAnimationView. bind requires only the animation view to
 * be found as a child. The root is stored both as rootView and as content, so those two fields
 * always refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;

public final class FragmentCustomForalldoneBinding implements ViewBinding {
  @NonNull
  public final ParallaxLinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ParallaxLinearLayout content;

  public FragmentCustomForalldoneBinding(@NonNull ParallaxLinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ParallaxLinearLayout content) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.content = content;
  }

  @Override
  @NonNull
  public ParallaxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomForalldoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomForalldoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; when attachToParent is true, the explicit addView attaches the root,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_foralldone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomForalldoneBinding bind(@NonNull View rootView) {
    // The animation view is required; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so content can never cause the missing-view
      // error; the cast throws ClassCastException if the root is another type.
      ParallaxLinearLayout content = (ParallaxLinearLayout) rootView;

      return new FragmentCustomForalldoneBinding((ParallaxLinearLayout) rootView, animationView,
          content);
    }
    // With a single lookup, reaching this line always means R.id.animationView was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
