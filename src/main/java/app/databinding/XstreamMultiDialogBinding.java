/*
 * Holds the views of the dialog_xstream_multi_layout resource: a back icon, a header text and six
 * image views, type1 to type6. inflate creates the tree and passes its root to bind. bind resolves
 * every child by ID in field order and either returns a fully populated holder or throws, so a
 * binding with a missing view is never built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class XstreamMultiDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView headerBackIcon;

  @NonNull
  public final TextView headerSimpleRecording;

  @NonNull
  public final ImageView type1;

  @NonNull
  public final ImageView type2;

  @NonNull
  public final ImageView type3;

  @NonNull
  public final ImageView type4;

  @NonNull
  public final ImageView type5;

  @NonNull
  public final ImageView type6;

  public XstreamMultiDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView headerBackIcon, @NonNull TextView headerSimpleRecording,
      @NonNull ImageView type1, @NonNull ImageView type2, @NonNull ImageView type3,
      @NonNull ImageView type4, @NonNull ImageView type5, @NonNull ImageView type6) {
    this.rootView = rootView;
    this.headerBackIcon = headerBackIcon;
    this.headerSimpleRecording = headerSimpleRecording;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
    this.type5 = type5;
    this.type6 = type6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XstreamMultiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XstreamMultiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false takes layout params from it. Attaching is
    // done by hand afterwards, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_xstream_multi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XstreamMultiDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and the first null ends the block. If both
      // type_3 and type_5 are missing, the error names type_3 only.
      id = R.id.header_back_icon;
      ImageView headerBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerBackIcon == null) {
        break missingId;
      }

      id = R.id.header_simple_recording;
      TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      id = R.id.type_1;
      ImageView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type_2;
      ImageView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type_3;
      ImageView type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type_4;
      ImageView type4 = ViewBindings.findChildViewById(rootView, id);
      if (type4 == null) {
        break missingId;
      }

      id = R.id.type_5;
      ImageView type5 = ViewBindings.findChildViewById(rootView, id);
      if (type5 == null) {
        break missingId;
      }

      id = R.id.type_6;
      ImageView type6 = ViewBindings.findChildViewById(rootView, id);
      if (type6 == null) {
        break missingId;
      }

      // Every required view was found. rootView is cast to FrameLayout, which throws
      // ClassCastException for any other root type.
      return new XstreamMultiDialogBinding((FrameLayout) rootView, headerBackIcon,
          headerSimpleRecording, type1, type2, type3, type4, type5, type6);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. The
    // exception is a NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
