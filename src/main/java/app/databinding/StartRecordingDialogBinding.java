/*
 * Wraps the dialog_start_recording layout so callers reach its twelve child views through typed
 * final fields instead of repeated lookups. A binding is made in one of two ways: inflate builds
 * the view tree and passes its root to bind, or bind is called directly on a tree that already
 * exists. bind looks up every child by id in a fixed order and calls the constructor only once all
 * are found, so a constructed binding never holds a null view. The first id not found becomes a
 * NullPointerException that names it.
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

public final class StartRecordingDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChangeDirectory;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etDuration;

  /**
   * These are held as TextView. Only etDuration and etName are bound as EditText.
   */
  @NonNull
  public final TextView etEndTime;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView etStartTime;

  @NonNull
  public final TextView headerScheduleRecording;

  @NonNull
  public final TextView headerSimpleRecording;

  @NonNull
  public final LinearLayout llScheduleRecordingField;

  @NonNull
  public final TextView textRecordingPath;

  @NonNull
  public final TextView textRecordingSaveLabel;

  /**
   * Stores the given references without lookups or null checks. bind is the path that ensures they
   * come from one inflated layout, so direct callers must supply matching views themselves.
   */
  public StartRecordingDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnChangeDirectory, @NonNull TextView btnOk, @NonNull EditText etDuration,
      @NonNull TextView etEndTime, @NonNull EditText etName, @NonNull TextView etStartTime,
      @NonNull TextView headerScheduleRecording, @NonNull TextView headerSimpleRecording,
      @NonNull LinearLayout llScheduleRecordingField, @NonNull TextView textRecordingPath,
      @NonNull TextView textRecordingSaveLabel) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnChangeDirectory = btnChangeDirectory;
    this.btnOk = btnOk;
    this.etDuration = etDuration;
    this.etEndTime = etEndTime;
    this.etName = etName;
    this.etStartTime = etStartTime;
    this.headerScheduleRecording = headerScheduleRecording;
    this.headerSimpleRecording = headerSimpleRecording;
    this.llScheduleRecordingField = llScheduleRecordingField;
    this.textRecordingPath = textRecordingPath;
    this.textRecordingSaveLabel = textRecordingSaveLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed as rootView. The override narrows ViewBinding's View
    // return type, so callers need no cast.
    return root;
  }

  @NonNull
  public static StartRecordingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartRecordingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because passing true would make inflate return parent instead
    // of the layout's root, and bind needs the root. parent is still given so that its layout
    // params are applied.
    View root = inflater.inflate(R.layout.dialog_start_recording, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartRecordingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id holding the lookup that failed. For example, if btn_ok
    // is absent, id equals R.id.btn_ok and the two views already found are discarded.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change_directory;
      TextView btnChangeDirectory = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDirectory == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_duration;
      EditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      id = R.id.et_end_time;
      TextView etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_start_time;
      TextView etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.header_schedule_recording;
      TextView headerScheduleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerScheduleRecording == null) {
        break missingId;
      }

      id = R.id.header_simple_recording;
      TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      id = R.id.ll_schedule_recording_field;
      LinearLayout llScheduleRecordingField = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleRecordingField == null) {
        break missingId;
      }

      id = R.id.text_recording_path;
      TextView textRecordingPath = ViewBindings.findChildViewById(rootView, id);
      if (textRecordingPath == null) {
        break missingId;
      }

      id = R.id.textRecordingSaveLabel;
      TextView textRecordingSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (textRecordingSaveLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new StartRecordingDialogBinding((FrameLayout) rootView, btnCancel,
          btnChangeDirectory, btnOk, etDuration, etEndTime, etName, etStartTime,
          headerScheduleRecording, headerSimpleRecording, llScheduleRecordingField,
          textRecordingPath, textRecordingSaveLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
