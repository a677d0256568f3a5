/*
 * Holds typed references to the views of the dialog_channel_report_alert layout so callers can
 * reach each one without repeated lookups. An instance comes from inflate, which inflates the
 * layout, optionally attaches it and then calls bind. bind can also be used directly on a view
 * tree that already exists. It resolves every child by ID and throws if any is absent. All fields
 * are final and set once in the constructor, and the layout root must be a FrameLayout because
 * bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/**
 * Instances do not change after construction, and every view field points into the tree under
 * rootView, so a binding is only as current as that tree.
 */
public final class DialogChannelReportAlertBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot so a dialog or container can show the whole tree at
   * once.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnClearcache;

  @NonNull
  public final TextView btnReportChannel;

  @NonNull
  public final TextView btnRestartApp;

  @NonNull
  public final TextView headerSimpleRecording;

  @NonNull
  public final TextView textInstruction;

  @NonNull
  public final TextView textInstruction2;

  @NonNull
  public final TextView textInstruction3;

  @NonNull
  public final TextView textInstruction4;

  @NonNull
  public final TextView textInstruction5;

  /**
   * Stores the views as given with no checks; bind only calls this once all ten children have been
   * found non-null.
   */
  public DialogChannelReportAlertBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnClearcache,
      @NonNull TextView btnReportChannel, @NonNull TextView btnRestartApp,
      @NonNull TextView headerSimpleRecording, @NonNull TextView textInstruction,
      @NonNull TextView textInstruction2, @NonNull TextView textInstruction3,
      @NonNull TextView textInstruction4, @NonNull TextView textInstruction5) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClearcache = btnClearcache;
    this.btnReportChannel = btnReportChannel;
    this.btnRestartApp = btnRestartApp;
    this.headerSimpleRecording = headerSimpleRecording;
    this.textInstruction = textInstruction;
    this.textInstruction2 = textInstruction2;
    this.textInstruction3 = textInstruction3;
    this.textInstruction4 = textInstruction4;
    this.textInstruction5 = textInstruction5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChannelReportAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelReportAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; a parent may still be given so the root's layout params are derived from it.
    View root = inflater.inflate(R.layout.dialog_channel_report_alert, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelReportAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block leaves id holding the ID that was being looked up, which is the
    // one found missing; the return inside is reached only when all ten views exist.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the descendants of rootView for the ID and yields null when
      // none matches.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clearcache;
      TextView btnClearcache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearcache == null) {
        break missingId;
      }

      id = R.id.btn_report_channel;
      TextView btnReportChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnReportChannel == null) {
        break missingId;
      }

      id = R.id.btn_restart_app;
      TextView btnRestartApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartApp == null) {
        break missingId;
      }

      id = R.id.header_simple_recording;
      TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      id = R.id.text_instruction;
      TextView textInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction == null) {
        break missingId;
      }

      id = R.id.text_instruction2;
      TextView textInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction2 == null) {
        break missingId;
      }

      id = R.id.text_instruction3;
      TextView textInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction3 == null) {
        break missingId;
      }

      id = R.id.text_instruction4;
      TextView textInstruction4 = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction4 == null) {
        break missingId;
      }

      id = R.id.text_instruction5;
      TextView textInstruction5 = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a FrameLayout.
      return new DialogChannelReportAlertBinding((FrameLayout) rootView, btnCancel, btnClearcache,
          btnReportChannel, btnRestartApp, headerSimpleRecording, textInstruction, textInstruction2,
          textInstruction3, textInstruction4, textInstruction5);
    }
    // For example, if only text_instruction3 is absent, id still holds R.id.text_instruction3 when
    // the block is left, and that resource's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, makes a mismatch between the layout and this class
    // surface when bind is called instead of later on first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
