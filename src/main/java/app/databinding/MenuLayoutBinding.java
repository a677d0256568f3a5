/*
 * Holds typed references to the views of the menu layout, so callers reach each child through a
 * field instead of repeated ID lookups. The layout must contain seven ImageViews, seven
 * RelativeLayouts, seven AppCompatTextView labels and fourteen plain Views. inflate adds the
 * layout's children directly into a parent the caller supplies, then hands that parent to bind.
 * bind resolves every child by ID and builds the instance. An instance exists only once all
 * thirty-five children have been found; otherwise bind throws before any object is created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the view tree
 * it was bound to and never switches to another.
 */
public final class MenuLayoutBinding implements ViewBinding {
  /**
   * This is whatever view was passed to bind; when the binding comes from inflate, it is the
   * caller's own parent container rather than a view inflated from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView civLogout;

  @NonNull
  public final ImageView civMovies;

  @NonNull
  public final ImageView civSearch;

  @NonNull
  public final ImageView civSetting;

  @NonNull
  public final ImageView civShows;

  @NonNull
  public final ImageView civhome;

  @NonNull
  public final ImageView civlivetv;

  @NonNull
  public final RelativeLayout cllLivetv;

  @NonNull
  public final RelativeLayout cllLogout;

  @NonNull
  public final RelativeLayout cllMovies;

  @NonNull
  public final RelativeLayout cllSearch;

  @NonNull
  public final RelativeLayout cllSetting;

  @NonNull
  public final RelativeLayout cllShows;

  @NonNull
  public final RelativeLayout cllhome;

  /**
   * The label fields are typed as AppCompatTextView, so the view carrying each label ID must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView txtHomeMenuLabel;

  @NonNull
  public final AppCompatTextView txtLiveTvLabel;

  @NonNull
  public final AppCompatTextView txtLogoutLabel;

  @NonNull
  public final AppCompatTextView txtMoviesLabel;

  @NonNull
  public final AppCompatTextView txtSearchLabel;

  @NonNull
  public final AppCompatTextView txtSettingLabel;

  @NonNull
  public final AppCompatTextView txtShowsLabel;

  /**
   * Plain View references come in pairs, one name with a trailing 1 and one without, and bind
   * requires both of each pair to be present.
   */
  @NonNull
  public final View viewHome;

  @NonNull
  public final View viewHome1;

  @NonNull
  public final View viewLiveTv;

  @NonNull
  public final View viewLiveTv1;

  @NonNull
  public final View viewLogout;

  @NonNull
  public final View viewLogout1;

  @NonNull
  public final View viewMovies;

  @NonNull
  public final View viewMovies1;

  @NonNull
  public final View viewSearch;

  @NonNull
  public final View viewSearch1;

  @NonNull
  public final View viewSetting;

  @NonNull
  public final View viewSetting1;

  @NonNull
  public final View viewShow;

  @NonNull
  public final View viewShow1;

  /**
   * Stores the given views without any lookup or null check of its own; only bind guarantees that
   * each argument is the matching child. Argument order must follow the field order exactly,
   * because parameters of the same type are interchangeable to the compiler and a swap would
   * compile silently.
   */
  public MenuLayoutBinding(@NonNull View rootView, @NonNull ImageView civLogout,
      @NonNull ImageView civMovies, @NonNull ImageView civSearch, @NonNull ImageView civSetting,
      @NonNull ImageView civShows, @NonNull ImageView civhome, @NonNull ImageView civlivetv,
      @NonNull RelativeLayout cllLivetv, @NonNull RelativeLayout cllLogout,
      @NonNull RelativeLayout cllMovies, @NonNull RelativeLayout cllSearch,
      @NonNull RelativeLayout cllSetting, @NonNull RelativeLayout cllShows,
      @NonNull RelativeLayout cllhome, @NonNull AppCompatTextView txtHomeMenuLabel,
      @NonNull AppCompatTextView txtLiveTvLabel, @NonNull AppCompatTextView txtLogoutLabel,
      @NonNull AppCompatTextView txtMoviesLabel, @NonNull AppCompatTextView txtSearchLabel,
      @NonNull AppCompatTextView txtSettingLabel, @NonNull AppCompatTextView txtShowsLabel,
      @NonNull View viewHome, @NonNull View viewHome1, @NonNull View viewLiveTv,
      @NonNull View viewLiveTv1, @NonNull View viewLogout, @NonNull View viewLogout1,
      @NonNull View viewMovies, @NonNull View viewMovies1, @NonNull View viewSearch,
      @NonNull View viewSearch1, @NonNull View viewSetting, @NonNull View viewSetting1,
      @NonNull View viewShow, @NonNull View viewShow1) {
    this.rootView = rootView;
    this.civLogout = civLogout;
    this.civMovies = civMovies;
    this.civSearch = civSearch;
    this.civSetting = civSetting;
    this.civShows = civShows;
    this.civhome = civhome;
    this.civlivetv = civlivetv;
    this.cllLivetv = cllLivetv;
    this.cllLogout = cllLogout;
    this.cllMovies = cllMovies;
    this.cllSearch = cllSearch;
    this.cllSetting = cllSetting;
    this.cllShows = cllShows;
    this.cllhome = cllhome;
    this.txtHomeMenuLabel = txtHomeMenuLabel;
    this.txtLiveTvLabel = txtLiveTvLabel;
    this.txtLogoutLabel = txtLogoutLabel;
    this.txtMoviesLabel = txtMoviesLabel;
    this.txtSearchLabel = txtSearchLabel;
    this.txtSettingLabel = txtSettingLabel;
    this.txtShowsLabel = txtShowsLabel;
    this.viewHome = viewHome;
    this.viewHome1 = viewHome1;
    this.viewLiveTv = viewLiveTv;
    this.viewLiveTv1 = viewLiveTv1;
    this.viewLogout = viewLogout;
    this.viewLogout1 = viewLogout1;
    this.viewMovies = viewMovies;
    this.viewMovies1 = viewMovies1;
    this.viewSearch = viewSearch;
    this.viewSearch1 = viewSearch1;
    this.viewSetting = viewSetting;
    this.viewSetting1 = viewSetting1;
    this.viewShow = viewShow;
    this.viewShow1 = viewShow1;
  }

  /**
   * After inflate, this returns the parent the caller supplied, not a separately inflated root, so
   * removing or reusing it affects the caller's own container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument LayoutInflater.inflate used below attaches the inflated content to parent,
    // so the menu's children become children of parent and no distinct root comes back. Binding
    // parent afterward lets the lookups find those children beneath it. A null parent is rejected
    // up front with the message "parent" instead of failing inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }    inflater.inflate(R.layout.menu_layout, parent);
    // If the layout lacks an expected ID, bind throws here, but by then the children have already
    // been added to parent and stay there.
    return bind(parent);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path while id still holds the ID that was not found. Lookups run in field order
    // and stop at the first miss, so only one missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.civLogout;
      // The generic result is cast to the declared type on assignment, so a view with this ID but
      // an unrelated class throws ClassCastException instead of being treated as missing.
      ImageView civLogout = ViewBindings.findChildViewById(rootView, id);
      if (civLogout == null) {
        break missingId;
      }

      id = R.id.civMovies;
      ImageView civMovies = ViewBindings.findChildViewById(rootView, id);
      if (civMovies == null) {
        break missingId;
      }

      id = R.id.civSearch;
      ImageView civSearch = ViewBindings.findChildViewById(rootView, id);
      if (civSearch == null) {
        break missingId;
      }

      id = R.id.civSetting;
      ImageView civSetting = ViewBindings.findChildViewById(rootView, id);
      if (civSetting == null) {
        break missingId;
      }

      id = R.id.civShows;
      ImageView civShows = ViewBindings.findChildViewById(rootView, id);
      if (civShows == null) {
        break missingId;
      }

      id = R.id.civhome;
      ImageView civhome = ViewBindings.findChildViewById(rootView, id);
      if (civhome == null) {
        break missingId;
      }

      id = R.id.civlivetv;
      ImageView civlivetv = ViewBindings.findChildViewById(rootView, id);
      if (civlivetv == null) {
        break missingId;
      }

      id = R.id.cllLivetv;
      RelativeLayout cllLivetv = ViewBindings.findChildViewById(rootView, id);
      if (cllLivetv == null) {
        break missingId;
      }

      id = R.id.cllLogout;
      RelativeLayout cllLogout = ViewBindings.findChildViewById(rootView, id);
      if (cllLogout == null) {
        break missingId;
      }

      id = R.id.cllMovies;
      RelativeLayout cllMovies = ViewBindings.findChildViewById(rootView, id);
      if (cllMovies == null) {
        break missingId;
      }

      id = R.id.cllSearch;
      RelativeLayout cllSearch = ViewBindings.findChildViewById(rootView, id);
      if (cllSearch == null) {
        break missingId;
      }

      id = R.id.cllSetting;
      RelativeLayout cllSetting = ViewBindings.findChildViewById(rootView, id);
      if (cllSetting == null) {
        break missingId;
      }

      id = R.id.cllShows;
      RelativeLayout cllShows = ViewBindings.findChildViewById(rootView, id);
      if (cllShows == null) {
        break missingId;
      }

      id = R.id.cllhome;
      RelativeLayout cllhome = ViewBindings.findChildViewById(rootView, id);
      if (cllhome == null) {
        break missingId;
      }

      id = R.id.txtHomeMenuLabel;
      AppCompatTextView txtHomeMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeMenuLabel == null) {
        break missingId;
      }

      id = R.id.txtLiveTvLabel;
      AppCompatTextView txtLiveTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTvLabel == null) {
        break missingId;
      }

      id = R.id.txtLogoutLabel;
      AppCompatTextView txtLogoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLogoutLabel == null) {
        break missingId;
      }

      id = R.id.txtMoviesLabel;
      AppCompatTextView txtMoviesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMoviesLabel == null) {
        break missingId;
      }

      id = R.id.txtSearchLabel;
      AppCompatTextView txtSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchLabel == null) {
        break missingId;
      }

      id = R.id.txtSettingLabel;
      AppCompatTextView txtSettingLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingLabel == null) {
        break missingId;
      }

      id = R.id.txtShowsLabel;
      AppCompatTextView txtShowsLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtShowsLabel == null) {
        break missingId;
      }

      id = R.id.viewHome;
      View viewHome = ViewBindings.findChildViewById(rootView, id);
      if (viewHome == null) {
        break missingId;
      }

      id = R.id.viewHome1;
      View viewHome1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHome1 == null) {
        break missingId;
      }

      id = R.id.viewLiveTv;
      View viewLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveTv == null) {
        break missingId;
      }

      id = R.id.viewLiveTv1;
      View viewLiveTv1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveTv1 == null) {
        break missingId;
      }

      id = R.id.viewLogout;
      View viewLogout = ViewBindings.findChildViewById(rootView, id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.viewLogout1;
      View viewLogout1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLogout1 == null) {
        break missingId;
      }

      id = R.id.viewMovies;
      View viewMovies = ViewBindings.findChildViewById(rootView, id);
      if (viewMovies == null) {
        break missingId;
      }

      id = R.id.viewMovies1;
      View viewMovies1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMovies1 == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.viewSearch1;
      View viewSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch1 == null) {
        break missingId;
      }

      id = R.id.viewSetting;
      View viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.viewSetting1;
      View viewSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting1 == null) {
        break missingId;
      }

      id = R.id.viewShow;
      View viewShow = ViewBindings.findChildViewById(rootView, id);
      if (viewShow == null) {
        break missingId;
      }

      id = R.id.viewShow1;
      View viewShow1 = ViewBindings.findChildViewById(rootView, id);
      if (viewShow1 == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups returned non-null, which is what makes the
      // NonNull fields hold true.
      return new MenuLayoutBinding(rootView, civLogout, civMovies, civSearch, civSetting, civShows,
          civhome, civlivetv, cllLivetv, cllLogout, cllMovies, cllSearch, cllSetting, cllShows,
          cllhome, txtHomeMenuLabel, txtLiveTvLabel, txtLogoutLabel, txtMoviesLabel, txtSearchLabel,
          txtSettingLabel, txtShowsLabel, viewHome, viewHome1, viewLiveTv, viewLiveTv1, viewLogout,
          viewLogout1, viewMovies, viewMovies1, viewSearch, viewSearch1, viewSetting, viewSetting1,
          viewShow, viewShow1);
    }
    // Worked example: if cllSearch is absent, the ten earlier lookups succeed, id equals
    // R.id.cllSearch at the break, and getResourceName turns it into the full package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message is the fixed prefix followed
    // by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
