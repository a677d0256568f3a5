/*
 * Binds the views of the layout R.layout.dialog_reportissue to final typed fields, so callers can
 * reach its two edit fields, the cancel and OK texts and the labels without their own lookups.
 * Either inflate method builds the view tree and hands its root to bind, which finds each required
 * child by id and builds the instance. bind also works on a root inflated elsewhere. One instance
 * always refers to one view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class DialogReportIssueBinding implements ViewBinding {
  /**
   * The layout's top-level FrameLayout, which getRoot returns; bind casts the root to this type,
   * so any other root type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView headerSimpleRecording;

  @NonNull
  public final LinearLayout sfLinear;

  @NonNull
  public final TextView txtRemember;

  @NonNull
  public final TextView txtreqName;

  public DialogReportIssueBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull EditText etDes, @NonNull EditText etEmail,
      @NonNull TextView headerSimpleRecording, @NonNull LinearLayout sfLinear,
      @NonNull TextView txtRemember, @NonNull TextView txtreqName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etDes = etDes;
    this.etEmail = etEmail;
    this.headerSimpleRecording = headerSimpleRecording;
    this.sfLinear = sfLinear;
    this.txtRemember = txtRemember;
    this.txtreqName = txtreqName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs, while a given parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_reportissue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportIssueBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a break leaves id on the first child that was not
    // found. Children are checked in field order, and the first gap ends the search.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_des;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.header_simple_recording;
      TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      id = R.id.sf_linear;
      LinearLayout sfLinear = ViewBindings.findChildViewById(rootView, id);
      if (sfLinear == null) {
        break missingId;
      }

      id = R.id.txt_remember;
      TextView txtRemember = ViewBindings.findChildViewById(rootView, id);
      if (txtRemember == null) {
        break missingId;
      }

      id = R.id.txtreq_name;
      TextView txtreqName = ViewBindings.findChildViewById(rootView, id);
      if (txtreqName == null) {
        break missingId;
      }

      return new DialogReportIssueBinding((FrameLayout) rootView, btnCancel, btnOk, etDes, etEmail,
          headerSimpleRecording, sfLinear, txtRemember, txtreqName);
    }
    // Example: if btn_cancel and btn_ok exist but et_des does not, id still holds R.id.et_des here
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
