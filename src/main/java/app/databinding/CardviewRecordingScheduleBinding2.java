/*
 * Ties a recording schedule card's FrameLayout root to its name, status and time text views. Both
 * inflate overloads end in bind, which can also take an already inflated root. bind looks up each
 * text view by id and either returns a binding holding all of them or throws naming the first id
 * it could not find.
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

public final class CardviewRecordingScheduleBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Not a separate child: bind fills this with the root view itself, so it and rootView refer to
   * the same object.
   */
  @NonNull
  public final FrameLayout frameRecording;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTime;

  public CardviewRecordingScheduleBinding2(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameRecording, @NonNull TextView textName,
      @NonNull TextView textStatus, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.frameRecording = frameRecording;
    this.textName = textName;
    this.textStatus = textStatus;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewRecordingScheduleBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewRecordingScheduleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without adding the view; attaching
    // is done by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cardview_recording_schedulenew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewRecordingScheduleBinding2 bind(@NonNull View rootView) {
    // Casting before any lookup means a root of another type throws ClassCastException rather than
    // the missing-view error.
    FrameLayout frameRecording = (FrameLayout) rootView;

    // id holds the view looked up last, so the error can name the missing one
    int id;
    missingId: {
      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new CardviewRecordingScheduleBinding2((FrameLayout) rootView, frameRecording, textName,
          textStatus, textTime);
    }
    // Reached only through a break, so id names the absent view, e.g. text_status when text_name
    // was found but text_status was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
