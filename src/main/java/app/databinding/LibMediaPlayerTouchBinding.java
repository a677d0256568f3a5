/*
 * Turns the touch panel layout into typed view references. Its FrameLayout root carries an
 * adjustment indicator: an icon and a progress bar inside a LinearLayout wrapper. Both inflate
 * methods end in bind, which checks the three children and then builds the object. The root is
 * exposed twice, as root and as layoutTouchPanel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class LibMediaPlayerTouchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView adjustIcon;

  @NonNull
  public final ProgressBar adjustProgressBar;

  /**
   * The same FrameLayout instance as root, because bind passes the root view for both.
   */
  @NonNull
  public final FrameLayout layoutTouchPanel;

  @NonNull
  public final LinearLayout llAdjustIndicatorWrapper;

  public LibMediaPlayerTouchBinding(@NonNull FrameLayout rootView, @NonNull ImageView adjustIcon,
      @NonNull ProgressBar adjustProgressBar, @NonNull FrameLayout layoutTouchPanel,
      @NonNull LinearLayout llAdjustIndicatorWrapper) {
    this.root = rootView;
    this.adjustIcon = adjustIcon;
    this.adjustProgressBar = adjustProgressBar;
    this.layoutTouchPanel = layoutTouchPanel;
    this.llAdjustIndicatorWrapper = llAdjustIndicatorWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LibMediaPlayerTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibMediaPlayerTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_media_player_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibMediaPlayerTouchBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The id variable holds the id of the lookup in progress, so a break reports that view. The
    // touch panel step sets no id because taking the root cannot fail a lookup.
    missingId: {
      id = R.id.adjustIcon;
      ImageView adjustIcon = ViewBindings.findChildViewById(rootView, id);
      if (adjustIcon == null) {
        break missingId;
      }

      id = R.id.adjustProgressBar;
      ProgressBar adjustProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (adjustProgressBar == null) {
        break missingId;
      }

      // The root view itself is the touch panel.
      FrameLayout layoutTouchPanel = (FrameLayout) rootView;

      id = R.id.llAdjustIndicatorWrapper;
      LinearLayout llAdjustIndicatorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustIndicatorWrapper == null) {
        break missingId;
      }

      // Both the root and layoutTouchPanel arguments are the same cast rootView. A root that is
      // not a FrameLayout already fails at the earlier cast.
      return new LibMediaPlayerTouchBinding((FrameLayout) rootView, adjustIcon, adjustProgressBar,
          layoutTouchPanel, llAdjustIndicatorWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
