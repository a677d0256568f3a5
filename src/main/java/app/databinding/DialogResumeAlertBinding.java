/*
 * Turns the resume alert dialog layout into typed view references. The layout is a FrameLayout
 * root holding a header, instruction and remember texts, a LinearLayout, and resume and start-over
 * controls typed as TextView. Both inflate methods end in bind. Bind looks up the six children in
 * a fixed order and builds the object only when all are present. Otherwise it throws, naming the
 * first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class DialogResumeAlertBinding implements ViewBinding {
  /**
   * The dialog's top view, returned by getRoot; all other fields are its descendants.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView btnResume;

  @NonNull
  public final TextView btnStartover;

  @NonNull
  public final TextView headerSimpleRecording;

  @NonNull
  public final LinearLayout sfLinear;

  @NonNull
  public final TextView textInstruction;

  @NonNull
  public final TextView txtRemember;

  public DialogResumeAlertBinding(@NonNull FrameLayout rootView, @NonNull TextView btnResume,
      @NonNull TextView btnStartover, @NonNull TextView headerSimpleRecording,
      @NonNull LinearLayout sfLinear, @NonNull TextView textInstruction,
      @NonNull TextView txtRemember) {
    this.root = rootView;
    this.btnResume = btnResume;
    this.btnStartover = btnStartover;
    this.headerSimpleRecording = headerSimpleRecording;
    this.sfLinear = sfLinear;
    this.textInstruction = textInstruction;
    this.txtRemember = txtRemember;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogResumeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_resume_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumeAlertBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Each lookup records its id first, so a break carries the failing view's id out of the block.
    // For example, a layout without sf_linear passes the first three checks and stops there,
    // reporting sf_linear.
    missingId: {
      id = R.id.btn_resume;
      TextView btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btn_startover;
      TextView btnStartover = ViewBindings.findChildViewById(rootView, id);
      if (btnStartover == null) {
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

      id = R.id.text_instruction;
      TextView textInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction == null) {
        break missingId;
      }

      id = R.id.txt_remember;
      TextView txtRemember = ViewBindings.findChildViewById(rootView, id);
      if (txtRemember == null) {
        break missingId;
      }

      // Reached only when all six children exist. The cast throws if the root is not a
      // FrameLayout.
      return new DialogResumeAlertBinding((FrameLayout) rootView, btnResume, btnStartover,
          headerSimpleRecording, sfLinear, textInstruction, txtRemember);
    }
    // Resolves the recorded id to its resource name and throws instead of returning a binding with
    // a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
