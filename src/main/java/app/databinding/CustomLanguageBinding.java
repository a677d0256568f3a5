/*
 * Binds a language picker layout rooted at a ParallaxLinearLayout, holding a RecyclerView list
 * plus back, next and reset text buttons. inflate builds the tree and passes it to bind, which
 * resolves the children by id and throws if any is absent. The root is stored twice, as rootView
 * and as layout, so both fields point at the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;

public final class CustomLanguageBinding implements ViewBinding {
  @NonNull
  public final ParallaxLinearLayout rootView;

  @NonNull
  public final ParallaxLinearLayout layout;

  @NonNull
  public final RecyclerView recyclerLanguage;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvBtnReset;

  /**
   * Stores the references unchecked; bind is what guarantees they were found.
   */
  public CustomLanguageBinding(@NonNull ParallaxLinearLayout rootView,
      @NonNull ParallaxLinearLayout layout, @NonNull RecyclerView recyclerLanguage,
      @NonNull TextView tvBtnBack, @NonNull TextView tvBtnNext, @NonNull TextView tvBtnReset) {
    this.rootView = rootView;
    this.layout = layout;
    this.recyclerLanguage = recyclerLanguage;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnNext = tvBtnNext;
    this.tvBtnReset = tvBtnReset;
  }

  @Override
  @NonNull
  public ParallaxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly
   * after inflating without attachment.
   */
  @NonNull
  public static CustomLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_forlaungaugae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is the root itself, cast rather than looked up, so it can never be reported
      // missing. A root of another type fails here with ClassCastException before any id is
      // checked.
      ParallaxLinearLayout layout = (ParallaxLinearLayout) rootView;

      // Lookups run in this order, so if the list and a button are both absent, only
      // recycler_language is named in the exception.
      id = R.id.recycler_language;
      RecyclerView recyclerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguage == null) {
        break missingId;
      }

      id = R.id.tv_btn_back;
      TextView tvBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_btn_next;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tv_btn_reset;
      TextView tvBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnReset == null) {
        break missingId;
      }

      return new CustomLanguageBinding((ParallaxLinearLayout) rootView, layout, recyclerLanguage,
          tvBtnBack, tvBtnNext, tvBtnReset);
    }
    // Resolves the failing id to its package:type/entry name for the message, e.g. a missing
    // tv_btn_reset ends the message with id/tv_btn_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
