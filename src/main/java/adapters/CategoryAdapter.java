/*
 * Binds a list of category-like models (live, 24/7 live, VOD, series categories and series
 * seasons) into one card layout, showing a name, an optional count, a parental-lock badge and an
 * archive badge. onCreateViewHolder inflates the card and CategoryViewHolder caches its views.
 * onBindViewHolder works out the model's type, fills the texts, derives the lock and archive
 * flags, then sets badge visibility and wires click and long-click to the OnCategoryClickListener.
 * The focusPending flag is shared across binds, so only the first bound "All" category takes
 * focus. replaceItems swaps the contents of the list the adapter was built with and rebinds
 * everything.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    public static final String TAG = "CategoryAdapter";


	public SimpleDateFormat dateFormat;
    /**
     * When true, every card shows the lock frame with either a lock or an unlock icon; when false,
     * the frame appears only on locked categories.
     */
    public boolean parentalControl;

    /**
     * Both callbacks receive the position captured when the card was bound, not one re-read at
     * click time.
     */
    public interface OnCategoryClickListener
    {
        void onItemClick(CategoryViewHolder holder, int position, View itemView);
        void onItemLongClick(CategoryViewHolder holder, int position);
    }

	public Context context;
	public List<BaseModel> items;
	public LayoutInflater inflater;
	public OnCategoryClickListener listener;

	/**
	 * Read only by setCorrectNumber, which casts it to SeriesInfoModel; it may be null.
	 */
	public BaseModel seriesInfo;
	public static final float FOCUSED_SCALE = 1.07f;
	public static final float DEFAULT_SCALE = 1.0f;

	// Constructor
	public CategoryAdapter(Context c, List<BaseModel> modelList, boolean parentalControl, OnCategoryClickListener listener, BaseModel baseModel)
	{
		this.context = c;
		this.items = modelList;
		this.listener = listener;
		this.seriesInfo = baseModel;
		this.parentalControl = parentalControl;
		inflater = LayoutInflater.from(c);
	}

	// Counts the episodes of the given season and only logs the result
	@SuppressLint("StaticFieldLeak")
	private void setCorrectNumber(final TextView text_category_item_size, final SeriesInfoModel.Seasons seasonModel, final BaseModel model, int category_item_size, final View view)
	{
		try {
			if(seriesInfo != null) {
				Log.e(TAG, "setcorrectnumber: series_info_model is not null");
				ArrayList<SeriesInfoModel.Episodes> episodesList = ((SeriesInfoModel) seriesInfo).getEpisodesList();
				if(episodesList != null) {
					Log.e(TAG, "setcorrectnumber: episodeList:" + episodesList.size());
					int correct_size = 0;
					for (int y = 0; y < episodesList.size(); y++) {
						// An episode counts toward the season only when its season value equals
						// the season's number via equals, so a season with three matching episodes
						// logs 3.
						if (episodesList.get(y).getSeason().equals(seasonModel.getSeason_number())) {
							correct_size++;
							Log.e(TAG, "setcorrectnumber: aaaaaaaaaaa:" + y);
						}
					}
					Log.e(TAG, "setcorrectnumber: dsdsdsd:" + correct_size);
				} else{
					Log.e(TAG, "setcorrectnumber: episodeList: is null or empty");
				}
			} else{
				Log.e(TAG, "setcorrectnumber: series_info_model is null");
			}
		} catch(Exception e) {
			Log.e(TAG, "setcorrectnumber: catch:" + e.getMessage());
		}
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position)
	{
		// The click handlers below capture this position, so they report where the item was when
		// it was bound.
		final int adapterPosition = holder.getAbsoluteAdapterPosition();
		if(holder instanceof CategoryViewHolder)
		{
			final BaseModel model = items.get(adapterPosition);
			final CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
			boolean isParentalLock;
			// isArchived defaults to false, so seasons and unknown model types never show the
			// archive badge; every branch assigns isParentalLock.
			boolean isArchived = false;
			if (model instanceof LiveChannelModel)
			{
				final LiveChannelModel liveModel = (LiveChannelModel) items.get(adapterPosition);
				// The first bound category named All, in any letter case, takes focus once;
				// clearing focusPending stops later binds and recycled cards from pulling focus
				// again.
				if(liveModel.getCategory_name().equalsIgnoreCase("All")){
					if(focusPending){
						focusPending = false;
						categoryHolder.itemView.requestFocus();
					}
				}
				categoryHolder.getCategoryName().setText(liveModel.getCategory_name());
				// Concatenating with an empty string passes text rather than an int, since
				// setText(int) would treat the count as a string resource id.
				categoryHolder.getItemCountView().setText("" + liveModel.getChannel_count_per_group());
				isParentalLock = liveModel.isParental_control();
				isArchived = liveModel.isArchive();
			}
			else if (model instanceof LiveChannelModel247)
			{
				// Set before the try, so a failure inside leaves the card unlocked and unarchived.
				isParentalLock = false;
				try{
					final LiveChannelModel247 liveModel = (LiveChannelModel247) items.get(adapterPosition);
					Log.e(TAG, "onBindViewHolder: liveModel :"+liveModel.toString() );
					if(liveModel.getCategory_name().equalsIgnoreCase("All")){
						if(focusPending){
							focusPending = false;
							categoryHolder.itemView.requestFocus();
						}
					}
					categoryHolder.getCategoryName().setText(liveModel.getCategory_name());
					categoryHolder.getItemCountView().setText("" + liveModel.getChannel_count_per_group());
					isParentalLock = liveModel.isParental_control();
					isArchived = liveModel.isArchive();
				} catch (Exception e){
					e.printStackTrace();
					isArchived = false;
				}

			}
			else if (model instanceof VodModel)
			{
				final VodModel liveModel = (VodModel) items.get(adapterPosition);
				if(liveModel.getCategory_name().equalsIgnoreCase("All")){
					if(focusPending){
						focusPending = false;
						categoryHolder.itemView.requestFocus();
					}
				}
				categoryHolder.getCategoryName().setText(liveModel.getCategory_name());
				categoryHolder.getItemCountView().setText("" + liveModel.getChannel_count_per_group());
				isParentalLock = liveModel.isParental_control();
				isArchived = liveModel.isArchive();
			}
			else if (model instanceof SeriesModel)
			{
				final SeriesModel liveModel = (SeriesModel) items.get(adapterPosition);
				if(liveModel.getCategory_name().equalsIgnoreCase("All")){
					if(focusPending){
						focusPending = false;
						categoryHolder.itemView.requestFocus();
					}
				}
				categoryHolder.getCategoryName().setText(liveModel.getCategory_name());
				// Series categories show no count; the text is blanked so a recycled card does not
				// keep an older count.
				categoryHolder.getItemCountView().setText("");
				isParentalLock = liveModel.isParental_control();
				isArchived = liveModel.isArchive();
			}
			else
			{
				// Seasons get a generated title such as "Season 3". Any other model type leaves
				// the holder's texts as the recycled view had them.
				if (model instanceof SeriesInfoModel.Seasons)
				{
					final SeriesInfoModel.Seasons seasonModel = (SeriesInfoModel.Seasons) items.get(adapterPosition);
					Log.e(TAG, "onBindViewHolder: seasonModel:"+seasonModel.toString());
					categoryHolder.getCategoryName().setText("Season " + (seasonModel.getSeason_number()));
					categoryHolder.getItemCountView().setText("");
				}
				isParentalLock = false;
			}

			// With parentalControl on, a locked item shows the frame plus the lock icon and an
			// unlocked one shows the frame plus the unlock icon. With it off, a locked item shows
			// the frame plus the lock icon and an unlocked one hides the whole frame.
			if(parentalControl){
				categoryHolder.getParentLockFrame().setVisibility(View.VISIBLE);
				if(isParentalLock){
					categoryHolder.getParentLockIcon().setVisibility(View.VISIBLE);
					categoryHolder.getParentUnlockIcon().setVisibility(View.GONE);
				} else{
					categoryHolder.getParentLockIcon().setVisibility(View.GONE);
					categoryHolder.getParentUnlockIcon().setVisibility(View.VISIBLE);
				}
			} else{
				if(isParentalLock) {
					categoryHolder.getParentLockFrame().setVisibility(View.VISIBLE);
					categoryHolder.getParentLockIcon().setVisibility(View.VISIBLE);
					categoryHolder.getParentUnlockIcon().setVisibility(View.GONE);
				} else{
					categoryHolder.getParentLockFrame().setVisibility(View.GONE);
				}
			}

			// Frame and icon are toggled together, so no empty archive frame is left visible.
			if (isArchived)
			{
				categoryHolder.getArchiveFrame().setVisibility(View.VISIBLE);
				categoryHolder.getArchiveIcon().setVisibility(View.VISIBLE);
			}
			else{
				categoryHolder.getArchiveFrame().setVisibility(View.GONE);
				categoryHolder.getArchiveIcon().setVisibility(View.GONE);
			}

			categoryHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						listener.onItemClick(categoryHolder, adapterPosition, categoryHolder.itemView);
					}
				}
			});

			categoryHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					// Every model except a season consumes the long click when a listener exists.
					// For seasons, or when no listener is set, false is returned and the event is
					// left unconsumed.
					if ((model instanceof LiveChannelModel) || (model instanceof LiveChannelModel247)) {
						if (listener != null) {
							listener.onItemLongClick(categoryHolder, adapterPosition);
							return true;
						}
					}
					if (!(model instanceof SeriesInfoModel.Seasons)) {
						if (listener != null) {
							listener.onItemLongClick(categoryHolder, adapterPosition);
							return true;
						}
					}
					return false;
				}
			});

		}
	}


	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position)
	{
		View view = inflater.inflate(R.layout.cardview_netflix_category, parent, false);
		return new CategoryViewHolder(view);
	}

	/**
	 * Looks up the card's views once, so each bind only sets text and visibility.
	 */
	public class CategoryViewHolder extends RecyclerView.ViewHolder
	{
		public final TextView categoryName;
		public final TextView itemCount;
		public final ImageView parentLockIcon;
		public final ImageView parentUnlockIcon;
		public final ImageView archiveIcon;
		public final FrameLayout parentLockFrame, archiveFrame;

		public CategoryViewHolder(View itemView)
		{
			super(itemView);
			this.categoryName = itemView.findViewById(R.id.text_category_name);
			this.itemCount = itemView.findViewById(R.id.text_category_item_size);
			this.parentLockIcon = itemView.findViewById(R.id.iv_parent_lock);
			this.parentUnlockIcon = itemView.findViewById(R.id.iv_parent_unlock);
			this.archiveIcon = itemView.findViewById(R.id.iv_archive);
			this.parentLockFrame = itemView.findViewById(R.id.frame_parent_lock);
			this.archiveFrame = itemView.findViewById(R.id.frame_archive);
		}

		public TextView getCategoryName()
		{
			return categoryName;
		}

		public ImageView getParentUnlockIcon()
		{
			return parentUnlockIcon;
		}

		public TextView getItemCountView()
		{
			return itemCount;
		}

		public ImageView getArchiveIcon() {
			return archiveIcon;
		}

		public FrameLayout getParentLockFrame() {
			return parentLockFrame;
		}

		public ImageView getParentLockIcon()
		{
			return parentLockIcon;
		}

		public FrameLayout getArchiveFrame() {
			return archiveFrame;
		}
	}

	/**
	 * Empties the adapter's list in place, appends the new entries and rebinds every row; an empty
	 * input leaves the list empty. Because items is the list passed to the constructor, the
	 * caller's list changes too.
	 */
	public void replaceItems(List<BaseModel> channel_list)
	{
		items.clear();
		if (!channel_list.isEmpty())
		{
			items.addAll(channel_list);
		}
		notifyDataSetChanged();
	}

	/**
	 * Starts true, so the first "All" category bound after creation takes focus.
	 */
	public boolean focusPending = true;
}
