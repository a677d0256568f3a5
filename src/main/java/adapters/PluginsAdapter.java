/*
 * Shows plugin entries in a RecyclerView, one card per PluginsModel with name, version and an
 * install or uninstall status label. The adapter reads the caller's list directly, so changes to
 * that list show only after the caller notifies the adapter. Binding checks whether the plugin's
 * package is installed to pick the label. Taps and long presses on the card and on the label both
 * go to PluginClickListener with the bound position.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.CommonMethods;
import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.List;

public class PluginsAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<PluginsModel> plugins;
    public Context context;
    public LayoutInflater inflater;
    public PluginClickListener listener;
    /**
     * Every position returns this value, so all rows share one view type and one recycled holder
     * pool.
     */
    public static final int VIEW_TYPE = 210211;

    public PluginsAdapter(Context c, List<PluginsModel> pluginsModelArrayList, PluginClickListener listener) {
        context = c;
        plugins = pluginsModelArrayList;
        this.listener = listener;
        // Built once from the constructor's context and reused by onCreateViewHolder for every
        // card.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return plugins.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // Passing the parent with attachToRoot false gives the card layout params from the
        // RecyclerView and leaves attaching to the RecyclerView.
        View v = inflater.inflate(R.layout.cardview_plugin, parent, false);
        return new PluginViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        UtilMethods.log("recy1212_", "onBindViewHolder");

        // The cast below holds because onCreateViewHolder only creates PluginViewHolder.
        PluginsModel model = plugins.get(position);
        PluginViewHolder pluginViewHolder = (PluginViewHolder) holder;

        // Concatenating with an empty string turns a null name or version into the text "null"
        // instead of passing null to setText.
        PluginViewHolder.getNameText(pluginViewHolder).setText("" + model.getName());
        PluginViewHolder.getVersionText(pluginViewHolder).setText("" + model.getVersion());

        // An empty package name skips the install check and shows the install label. Only a
        // non-empty name of an installed app gets the uninstall background and text.
        if (!model.getPkg_name().equals("") && CommonMethods.isAppInstalled(context, model.getPkg_name())) {
            PluginViewHolder.getStatusText(pluginViewHolder).setBackground(context.getResources().getDrawable(R.drawable.bg_uninsatlledapp));
            PluginViewHolder.getStatusText(pluginViewHolder).setText(("Uninstall"));
        } else {
            PluginViewHolder.getStatusText(pluginViewHolder).setBackground(pluginViewHolder.statusBackground);
            PluginViewHolder.getStatusText(pluginViewHolder).setText(R.string.plugin_install_now);
        }
        PluginViewHolder.getStatusText(pluginViewHolder).setTextColor(context.getResources().getColor(R.color.white));

        // Each listener captures the position from this bind. The card and the status label report
        // the same click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(holder, position);
                }
            }
        });

        PluginViewHolder.getStatusText(pluginViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(holder, position);
                }
            }
        });

        // Returning true when a listener exists consumes the long press, so the view does not also
        // run its click. With no listener it returns false and the view handles the press as
        // usual.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onItemLongClick(holder, position);
                    return true;
                } else {
                    return false;
                }
            }
        });

        PluginViewHolder.getStatusText(pluginViewHolder).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onItemLongClick(holder, position);
                    return true;
                } else {
                    return false;
                }
            }
        });

    }


    /**
     * Looks up the three text views once per inflated card, so binding does not search the view
     * tree again.
     */
    public class PluginViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView statusText;
        public final TextView versionText;
        private final Drawable statusBackground;

        public PluginViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_name);
            statusText = itemView.findViewById(R.id.text_status);
            versionText = itemView.findViewById(R.id.text_version);
            statusBackground = statusText.getBackground();
        }

        public static TextView getVersionText(PluginViewHolder pluginViewHolder) {
            return pluginViewHolder.versionText;
        }

        public static TextView getStatusText(PluginViewHolder pluginViewHolder) {
            return pluginViewHolder.statusText;
        }

        public static TextView getNameText(PluginViewHolder pluginViewHolder) {
            return pluginViewHolder.nameText;
        }
    }

    /**
     * Both methods receive the holder and the position that was current when the listeners were
     * set.
     */
    public interface PluginClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);

        void onItemLongClick(RecyclerView.ViewHolder holder, int position);
    }

}
