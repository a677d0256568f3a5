/*
 * Wraps the cardview_storage layout, exposing its folder name text, storage type image and two
 * further text views as typed fields on a FrameLayout root. Inflate builds the view tree and hands
 * its root to bind. Bind looks up the four children in a fixed order and throws for the first one
 * missing, so every instance holds four non-null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigsmoke.main.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CardviewStorageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView storageTypeImage;

  @NonNull
  public final TextView textShowName;

  @NonNull
  public final TextView textShowTime;

  public CardviewStorageBinding(@NonNull FrameLayout rootView, @NonNull TextView folderName,
      @NonNull ImageView storageTypeImage, @NonNull TextView textShowName,
      @NonNull TextView textShowTime) {
    this.rootView = rootView;
    this.folderName = folderName;
    this.storageTypeImage = storageTypeImage;
    this.textShowName = textShowName;
    this.textShowTime = textShowTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root
    // carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardview_storage, parent, false);
    // Attaching needs a non-null parent; with null, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewStorageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block with id left at the failing view; for
    // example, if storage_type_image is absent, the error names that id and the two text views are
    // never searched.
    missingId: {
      id = R.id.folder_name;
      TextView folderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.storage_type_image;
      ImageView storageTypeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (storageTypeImage == null) {
        break missingId;
      }

      id = R.id.text_show_name;
      TextView textShowName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textShowName == null) {
        break missingId;
      }

      id = R.id.text_show_time;
      TextView textShowTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textShowTime == null) {
        break missingId;
      }

      return new CardviewStorageBinding((FrameLayout) rootView, folderName, storageTypeImage,
          textShowName, textShowTime);
    }
    // getResourceName turns the int id into its readable resource name so the exception message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
