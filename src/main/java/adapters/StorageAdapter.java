/*
 * Lists storage entries as cards with a folder or file icon and the entry's name, and forwards
 * taps to an OnStorageClickListener. onCreateViewHolder inflates the storage card and
 * StorageViewHolder caches its icon and name views. onBindViewHolder then fills them from the
 * entry at the bound position.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import helper.Storage;

public class StorageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

	public interface OnStorageClickListener
	{
		void onItemClick(StorageViewHolder holder, int position);
	}

	public Context context;
	public ArrayList<Storage.StorageItem> items;
	public LayoutInflater inflater;
	public OnStorageClickListener listener;

	// Constructor
	public StorageAdapter(Context c, ArrayList<Storage.StorageItem> modelList, OnStorageClickListener listener)
	{
		this.context = c;
		// Keeps the caller's list by reference, so later changes to it appear once the adapter is
		// notified.
		items = modelList;
		this.listener = listener;
		inflater = LayoutInflater.from(c);
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	@SuppressLint({"CheckResult", "SetTextI18n"})
	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position)
	{
		UtilMethods.log("recy1212_", "onBindViewHolder");
		if(holder instanceof StorageViewHolder)
		{
			final StorageViewHolder storageViewHolder = (StorageViewHolder) holder;
			final Storage.StorageItem model = items.get(position);
			// The icon is set in both branches, so a recycled card never keeps the other type's
			// icon.
			if (model.isFolder()) {
				storageViewHolder.getTypeImage().setImageResource(R.drawable.ic_folder_svg);
			} else {
				storageViewHolder.getTypeImage().setImageResource(R.drawable.ic_file_svg);
			}

			storageViewHolder.getFolderName().setText(model.getName());
			// The listener gets the position passed to this bind; each rebind replaces the
			// holder's previous click handler.
			storageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						listener.onItemClick(storageViewHolder, position);
					}
				}
			});

		}
	}


	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position)
	{
		View view = inflater.inflate(R.layout.cardview_storage, parent, false);
		return new StorageViewHolder(view);
	}

	/**
	 * Finds the icon and name views once per inflated card.
	 */
	public class StorageViewHolder extends RecyclerView.ViewHolder
	{
		public final ImageView typeImage;
		public final TextView folderName;

		public StorageViewHolder(View itemView)
		{
			super(itemView);
			this.typeImage = itemView.findViewById(R.id.storage_type_image);
			this.folderName = itemView.findViewById(R.id.folder_name);
		}

		public ImageView getTypeImage()
		{
			return typeImage;
		}

		public TextView getFolderName() {
			return folderName;
		}
	}

}
