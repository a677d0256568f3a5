/*
 * Wraps the views of one inflated layout in a holder with a final field for each of twelve views
 * with ids, plus the root FrameLayout. Callers either inflate the layout through one of the
 * inflate methods or hand an existing root to bind. Both paths end in bind, which looks up every
 * id under the root in a fixed order and builds the holder only when all twelve are found. Nothing
 * is looked up again after construction, so each field points at the same view for the holder's
 * lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bigsmoke.main.player.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSettingsParentalControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView epBtnCancel;

  @NonNull
  public final TextView epBtnOk;

  @NonNull
  public final EditText epEtPassword;

  @NonNull
  public final FrameLayout frameEp;

  @NonNull
  public final FrameLayout frameList;

  @NonNull
  public final FrameLayout frameSp;

  @NonNull
  public final TabLayout pcTabLayout;

  @NonNull
  public final ViewPager pcViewPager;

  @NonNull
  public final TextView spBtnCancel;

  @NonNull
  public final TextView spBtnOk;

  @NonNull
  public final EditText spEtConfirmPassword;

  @NonNull
  public final EditText spEtPassword;

  public FragmentSettingsParentalControlBinding(@NonNull FrameLayout rootView,
      @NonNull TextView epBtnCancel, @NonNull TextView epBtnOk, @NonNull EditText epEtPassword,
      @NonNull FrameLayout frameEp, @NonNull FrameLayout frameList, @NonNull FrameLayout frameSp,
      @NonNull TabLayout pcTabLayout, @NonNull ViewPager pcViewPager,
      @NonNull TextView spBtnCancel, @NonNull TextView spBtnOk,
      @NonNull EditText spEtConfirmPassword, @NonNull EditText spEtPassword) {
    this.rootView = rootView;
    this.epBtnCancel = epBtnCancel;
    this.epBtnOk = epBtnOk;
    this.epEtPassword = epEtPassword;
    this.frameEp = frameEp;
    this.frameList = frameList;
    this.frameSp = frameSp;
    this.pcTabLayout = pcTabLayout;
    this.pcViewPager = pcViewPager;
    this.spBtnCancel = spBtnCancel;
    this.spBtnOk = spBtnOk;
    this.spEtConfirmPassword = spEtConfirmPassword;
    this.spEtPassword = spEtPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML get no container to
    // resolve against and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true. The parent is still used to
    // build the root's layout parameters, and the root is added by hand afterwards, so the view
    // handed to bind is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_settings_parental_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsParentalControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Every failed lookup breaks out to the throw below with id still holding the id just tried,
    // so later lookups are skipped. For example, if ep_btn_ok is absent, id stays at
    // R.id.ep_btn_ok and the message names that view, whatever else is missing.
    missingId: {
      id = R.id.ep_btn_cancel;
      TextView epBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (epBtnCancel == null) {
        break missingId;
      }

      id = R.id.ep_btn_ok;
      TextView epBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (epBtnOk == null) {
        break missingId;
      }

      id = R.id.ep_et_password;
      EditText epEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (epEtPassword == null) {
        break missingId;
      }

      id = R.id.frame_ep;
      FrameLayout frameEp = ViewBindings.findChildViewById(rootView, id);
      if (frameEp == null) {
        break missingId;
      }

      id = R.id.frame_list;
      FrameLayout frameList = ViewBindings.findChildViewById(rootView, id);
      if (frameList == null) {
        break missingId;
      }

      id = R.id.frame_sp;
      FrameLayout frameSp = ViewBindings.findChildViewById(rootView, id);
      if (frameSp == null) {
        break missingId;
      }

      id = R.id.pc_tabLayout;
      TabLayout pcTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pcTabLayout == null) {
        break missingId;
      }

      id = R.id.pc_viewPager;
      ViewPager pcViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pcViewPager == null) {
        break missingId;
      }

      id = R.id.sp_btn_cancel;
      TextView spBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (spBtnCancel == null) {
        break missingId;
      }

      id = R.id.sp_btn_ok;
      TextView spBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (spBtnOk == null) {
        break missingId;
      }

      id = R.id.sp_et_confirm_password;
      EditText spEtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (spEtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.sp_et_password;
      EditText spEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (spEtPassword == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast throws ClassCastException if
      // the root passed in is not a FrameLayout.
      return new FragmentSettingsParentalControlBinding((FrameLayout) rootView, epBtnCancel,
          epBtnOk, epEtPassword, frameEp, frameList, frameSp, pcTabLayout, pcViewPager,
          spBtnCancel, spBtnOk, spEtConfirmPassword, spEtPassword);
    }
    // getResourceName gives the package:type/entry form of the id, so the error points at the
    // exact id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
