/*
 * Binds the fragment_custom_forbootdialog layout, whose root is a ParallaxLinearLayout holding two
 * LinearLayout options and two TextViews. inflate creates the tree and calls bind. bind casts the
 * root, then resolves ll_no, ll_yes, text_exit and text_header in that order and throws on the
 * first one that is absent. The layout field and rootView end up holding the same root object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;

public final class FragmentCustomForBootDialogBinding implements ViewBinding {
  @NonNull
  public final ParallaxLinearLayout rootView;

  @NonNull
  public final ParallaxLinearLayout layout;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llYes;

  @NonNull
  public final TextView textExit;

  @NonNull
  public final TextView textHeader;

  /**
   * The constructor does no checking of its own. bind meets the non-null contract on every
   * argument because it calls the constructor only after all lookups succeed.
   */
  public FragmentCustomForBootDialogBinding(@NonNull ParallaxLinearLayout rootView,
      @NonNull ParallaxLinearLayout layout, @NonNull LinearLayout llNo, @NonNull LinearLayout llYes,
      @NonNull TextView textExit, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.layout = layout;
    this.llNo = llNo;
    this.llYes = llYes;
    this.textExit = textExit;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ParallaxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomForBootDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomForBootDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_forbootdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomForBootDialogBinding bind(@NonNull View rootView) {
    // The cast happens up front, so a root of any other class fails with ClassCastException before
    // the child lookups run.
    ParallaxLinearLayout layout = (ParallaxLinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.ll_no;
      LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_yes;
      LinearLayout llYes = ViewBindings.findChildViewById(rootView, id);
      if (llYes == null) {
        break missingId;
      }

      id = R.id.text_exit;
      TextView textExit = ViewBindings.findChildViewById(rootView, id);
      if (textExit == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new FragmentCustomForBootDialogBinding((ParallaxLinearLayout) rootView, layout, llNo,
          llYes, textExit, textHeader);
    }
    // id holds whichever lookup returned null. With ll_no present and ll_yes absent, the message
    // names ll_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
