/*
 * Holds typed references to the views of the dialog_channel_reporting layout so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its top view to
 * bind, which finds every required child by id and builds the instance. bind can also be called
 * directly on a view that is already inflated. The top view must be a FrameLayout and all five
 * children must exist, or bind throws instead of returning.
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

import com.bigsmoke.main.player.R;

public final class ChannelReportingDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final TextView headerSimpleRecording;

  @NonNull
  public final TextView txtIssueType;

  public ChannelReportingDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull EditText etDes, @NonNull TextView headerSimpleRecording,
      @NonNull TextView txtIssueType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etDes = etDes;
    this.headerSimpleRecording = headerSimpleRecording;
    this.txtIssueType = txtIssueType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelReportingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the inflated top view gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelReportingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching on its own, so root is always the layout's top
    // view rather than the parent. The parent, when given, is still used to build layout params
    // for root.
    View root = inflater.inflate(R.layout.dialog_channel_reporting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelReportingDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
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

      id = R.id.header_simple_recording;
      TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      id = R.id.txt_issue_type;
      TextView txtIssueType = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueType == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top view is a FrameLayout; any other type throws
      // ClassCastException here.
      return new ChannelReportingDialogBinding((FrameLayout) rootView, btnCancel, btnOk, etDes,
          headerSimpleRecording, txtIssueType);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message, and
    // throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
