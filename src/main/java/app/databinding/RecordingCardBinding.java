/*
 * Binds the recording card layout. inflate builds the views from cardview_recording and passes the
 * root to bind, which finds the four text views by id and keeps them with the root in final
 * fields. The root FrameLayout is stored twice, as root and as frameRecording, so both fields
 * always refer to the same object. bind stops at the first id it cannot find and throws a
 * NullPointerException naming it.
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
 * This class holds a reference to the root view and the views with ids: text_name, text_size, text_status, text_time
 */
public final class RecordingCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout frameRecording;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textSize;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textTime;

    /**
     * Stores the views exactly as passed. bind supplies the same FrameLayout for both rootView and
     * frameRecording.
     */
    public RecordingCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameRecording, @NonNull TextView textName, @NonNull TextView textSize, @NonNull TextView textStatus, @NonNull TextView textTime) {
        this.root = rootView;
        this.frameRecording = frameRecording;
        this.textName = textName;
        this.textSize = textSize;
        this.textStatus = textStatus;
        this.textTime = textTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecordingCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container to resolve its layout params
        // against and is not attached to anything.
        return RecordingCardBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static RecordingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root's layout params can be resolved against it. Attaching
        // is done below instead, because inflating with attach set to true would return the parent
        // rather than the card's root. A null parent only works with attachToParent false, since
        // addView is called on it otherwise.
        View root = inflater.inflate(R.layout.cardview_recording, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return RecordingCardBinding.bind(root);
    }

    @NonNull
    public static RecordingCardBinding bind(@NonNull View rootView) {
        // The root view itself serves as the recording frame
        final FrameLayout frameRecording = (FrameLayout) rootView;

        // Each lookup reuses id so the error message names the exact id that failed. The checks
        // run in order, so if text_name and text_time are both absent, only text_name is reported.
        int id = R.id.text_name;
        final TextView textName = ViewBindings.findChildViewById(rootView, id);
        if (textName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.text_size;
        final TextView textSize = ViewBindings.findChildViewById(rootView, id);
        if (textSize == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.text_status;
        final TextView textStatus = ViewBindings.findChildViewById(rootView, id);
        if (textStatus == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.text_time;
        final TextView textTime = ViewBindings.findChildViewById(rootView, id);
        if (textTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        return new RecordingCardBinding(frameRecording, frameRecording, textName, textSize, textStatus, textTime);
    }
}
