/*
 * Lists folder names in a RecyclerView, one row per string in the list the caller supplies. Each
 * row gets a folder icon and the name as its label. Taps go to a FolderClickListener with the
 * holder and the position captured when the row was bound. Rows use the cardview_storage layout,
 * whose icon and name views are looked up once when each holder is created.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Plain display strings; the adapter reads this list directly, so the caller must notify the
     * adapter after changing it.
     */
    public ArrayList<String> folders;
    public Context context;
    public FolderClickListener listener;

    public LayoutInflater inflater;

    public FolderAdapter(Context context, ArrayList<String> folders, FolderClickListener listener) {
        this.context = context;
        this.folders = folders;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UtilMethods.log("recy1212_", "onBindViewHolder");
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
            String folder = folders.get(position);
            // The icon is set on every bind, even though it is always the same, which keeps
            // recycled rows consistent.
            folderViewHolder.typeImage.setImageResource(R.drawable.ic_folder_svg);
            folderViewHolder.folderName.setText(folder);
            // A new listener replaces the previous one each time a recycled row is rebound, so the
            // position it reports is always the latest bound one.
            folderViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is tolerated; the tap is simply ignored.
                    if (listener != null) {
                        listener.onFolderClick(folderViewHolder, position);
                    }
                }
            });

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, as RecyclerView requires; the holder looks up views by ids
        // from this layout.
        View view = inflater.inflate(R.layout.cardview_storage, parent, false);
        return new FolderViewHolder(view);
    }

    /**
     * Holds the icon and name views so binding avoids repeated findViewById calls.
     */
    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView typeImage;
        public final TextView folderName;

        public FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            typeImage = itemView.findViewById(R.id.storage_type_image);
            folderName = itemView.findViewById(R.id.folder_name);

        }
    }

    public interface FolderClickListener {
        void onFolderClick(FolderViewHolder viewHolder, int position);
    }
}
