/*
 * Turns the main activity layout, a ConstraintLayout root with a single TextView, into typed
 * references. Both inflate methods end in bind. Since only one child is required, bind checks it
 * directly and throws with its resource name if it is absent.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sampleText;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sampleText) {
    this.root = rootView;
    this.sampleText = sampleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    TextView sampleText = ViewBindings.findChildViewById(rootView, R.id.sample_text);
    if (sampleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.sample_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast to succeed.
    return new ActivityMainBinding((ConstraintLayout) rootView, sampleText);
  }
}
