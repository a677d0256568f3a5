/*
 * Binds the views of the fragment_fav_clear layout to typed final fields, so callers can reach the
 * six SplashSubBtnTextView buttons and the no-data TextView without their own lookups. Callers
 * either use inflate, which builds the layout and then hands the root to bind, or call bind
 * directly on a view tree they already have. bind finds each child by id in a fixed order and
 * builds the object only when all of them are found. Every field of a constructed instance is
 * therefore non-null and refers to a view inside rootView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

public final class FragmentFavClearBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the given root to RelativeLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SplashSubBtnTextView textClearallfav;

  @NonNull
  public final SplashSubBtnTextView textClearlive247fav;

  @NonNull
  public final SplashSubBtnTextView textClearlivefav;

  @NonNull
  public final SplashSubBtnTextView textClearmoviefav;

  @NonNull
  public final SplashSubBtnTextView textClearseriesfav;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final SplashSubBtnTextView textSyncfav;

  public FragmentFavClearBinding(@NonNull RelativeLayout rootView,
      @NonNull SplashSubBtnTextView textClearallfav,
      @NonNull SplashSubBtnTextView textClearlive247fav,
      @NonNull SplashSubBtnTextView textClearlivefav,
      @NonNull SplashSubBtnTextView textClearmoviefav,
      @NonNull SplashSubBtnTextView textClearseriesfav, @NonNull TextView textNoData,
      @NonNull SplashSubBtnTextView textSyncfav) {
    this.rootView = rootView;
    this.textClearallfav = textClearallfav;
    this.textClearlive247fav = textClearlive247fav;
    this.textClearlivefav = textClearlivefav;
    this.textClearmoviefav = textClearmoviefav;
    this.textClearseriesfav = textClearseriesfav;
    this.textNoData = textNoData;
    this.textSyncfav = textSyncfav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavClearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the addView
    // below does the attaching, while passing parent still lets the inflater build the root's
    // layout params from it.
    View root = inflater.inflate(R.layout.fragment_fav_clear, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavClearBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the lookup that
    // failed, and the code after the block turns that into the error message.
    missingId: {
      id = R.id.text_clearallfav;
      SplashSubBtnTextView textClearallfav = ViewBindings.findChildViewById(rootView, id);
      if (textClearallfav == null) {
        break missingId;
      }

      id = R.id.text_clearlive247fav;
      SplashSubBtnTextView textClearlive247fav = ViewBindings.findChildViewById(rootView, id);
      if (textClearlive247fav == null) {
        break missingId;
      }

      id = R.id.text_clearlivefav;
      SplashSubBtnTextView textClearlivefav = ViewBindings.findChildViewById(rootView, id);
      if (textClearlivefav == null) {
        break missingId;
      }

      id = R.id.text_clearmoviefav;
      SplashSubBtnTextView textClearmoviefav = ViewBindings.findChildViewById(rootView, id);
      if (textClearmoviefav == null) {
        break missingId;
      }

      id = R.id.text_clearseriesfav;
      SplashSubBtnTextView textClearseriesfav = ViewBindings.findChildViewById(rootView, id);
      if (textClearseriesfav == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.text_syncfav;
      SplashSubBtnTextView textSyncfav = ViewBindings.findChildViewById(rootView, id);
      if (textSyncfav == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new FragmentFavClearBinding((RelativeLayout) rootView, textClearallfav,
          textClearlive247fav, textClearlivefav, textClearmoviefav, textClearseriesfav, textNoData,
          textSyncfav);
    }
    // getResourceName yields the full package:type/entry form; for example, if text_no_data is
    // absent, the first five lookups succeed and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
