/*
 * Binds the activity_massive_sdkactivity layout, a ConstraintLayout holding an ImageView, four
 * TextViews and a Guideline, to final fields. bind resolves the six children in declaration order.
 * It either returns a binding whose fields are all non-null or throws naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bigsmoke.main.player.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MassiveSdkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnDecline;

  /**
   * glTop is a ConstraintLayout Guideline, a helper view that positions constraints and draws
   * nothing, yet bind still requires it to be present.
   */
  @NonNull
  public final Guideline glTop;

  @NonNull
  public final TextView tvConsentText;

  @NonNull
  public final TextView txtPrivacyTitle;

  public MassiveSdkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView btnAccept, @NonNull TextView btnDecline, @NonNull Guideline glTop,
      @NonNull TextView tvConsentText, @NonNull TextView txtPrivacyTitle) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.glTop = glTop;
    this.tvConsentText = tvConsentText;
    this.txtPrivacyTitle = txtPrivacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MassiveSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MassiveSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. With attachToParent true, the root
    // is added afterwards by addView, which puts it after the parent's existing children.
    View root = inflater.inflate(R.layout.activity_massive_sdkactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MassiveSdkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      TextView btnAccept = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      TextView btnDecline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.tvConsentText;
      TextView tvConsentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsentText == null) {
        break missingId;
      }

      id = R.id.txtPrivacyTitle;
      TextView txtPrivacyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyTitle == null) {
        break missingId;
      }

      // Each local found above maps by position to a constructor parameter. btnAccept, btnDecline,
      // tvConsentText and txtPrivacyTitle share a type, so reordering the parameters without
      // reordering these arguments would swap views without any compile error.
      return new MassiveSdkBinding((ConstraintLayout) rootView, appLogo, btnAccept, btnDecline,
          glTop, tvConsentText, txtPrivacyTitle);
    }
    // This point is reached only by a break, so id is always the last ID assigned. A layout
    // missing several children reports just the first in check order, app_logo before btnAccept
    // and so on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
