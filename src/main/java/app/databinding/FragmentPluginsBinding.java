/*
 * Binds a LinearLayout-rooted screen holding a RecyclerView and three text views to typed final
 * fields. The inflate methods create the tree and pass it to bind. bind requires each of the four
 * children in turn and throws, naming the first one that is absent. The root is cast only once all
 * four are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class FragmentPluginsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound as found; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPlugin;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textVersion;

  /**
   * Assigns arguments with no checks. Order matters because textName, textStatus and textVersion
   * share one type and would swap silently.
   */
  public FragmentPluginsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPlugin,
      @NonNull TextView textName, @NonNull TextView textStatus, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.rvPlugin = rvPlugin;
    this.textName = textName;
    this.textStatus = textStatus;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPluginsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPluginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plugins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPluginsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order rv_plugin, text_name, text_status, text_version decides which id the error names
      // when several are missing.
      id = R.id.rv_plugin;
      RecyclerView rvPlugin = ViewBindings.findChildViewById(rootView, id);
      if (rvPlugin == null) {
        break missingId;
      }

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

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type shows up only when every child
      // exists.
      return new FragmentPluginsBinding((LinearLayout) rootView, rvPlugin, textName, textStatus,
          textVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
