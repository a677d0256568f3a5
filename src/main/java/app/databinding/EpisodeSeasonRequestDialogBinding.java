/*
 * Holds typed references to the views of a dialog layout: a root FrameLayout, two clickable text
 * views, four text inputs, a header and a label. The inflate overloads build the view tree from
 * the layout resource and pass it to bind. bind looks up each child by id in a fixed order. It
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * Every field is final and set once by the constructor, so a binding never changes the views it
 * refers to.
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

public final class EpisodeSeasonRequestDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etEpisode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSeasonNo;

  @NonNull
  public final TextView headerSimpleRecording;

  @NonNull
  public final TextView txtreqName;

  /**
   * Only stores the given views; no lookup or checking happens here, so callers normally go
   * through bind, which guarantees every argument was found.
   */
  public EpisodeSeasonRequestDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull EditText etDes,
      @NonNull EditText etEpisode, @NonNull EditText etName, @NonNull EditText etSeasonNo,
      @NonNull TextView headerSimpleRecording, @NonNull TextView txtreqName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etDes = etDes;
    this.etEpisode = etEpisode;
    this.etName = etName;
    this.etSeasonNo = etSeasonNo;
    this.headerSimpleRecording = headerSimpleRecording;
    this.txtreqName = txtreqName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeSeasonRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is never
    // attached, so the caller must add it wherever the dialog shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeSeasonRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; a given parent still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_epishode_season_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeSeasonRequestDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Success returns from inside this labeled block, so the code after it runs only when a lookup
    // broke out, with id still holding the failing lookup's id.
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

      id = R.id.et_episode;
      EditText etEpisode = ViewBindings.findChildViewById(rootView, id);
      if (etEpisode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_season_no;
      EditText etSeasonNo = ViewBindings.findChildViewById(rootView, id);
      if (etSeasonNo == null) {
        break missingId;
      }

      id = R.id.header_simple_recording;
      TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      id = R.id.txtreq_name;
      TextView txtreqName = ViewBindings.findChildViewById(rootView, id);
      if (txtreqName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type fails
      // here with a ClassCastException.
      return new EpisodeSeasonRequestDialogBinding((FrameLayout) rootView, btnCancel, btnOk, etDes,
          etEpisode, etName, etSeasonNo, headerSimpleRecording, txtreqName);
    }
    // getResourceName yields the full "package:type/entry" name, making the exception message
    // identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
