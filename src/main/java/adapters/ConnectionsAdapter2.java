/*
 * Shows a list of connection profiles as RecyclerView cards and forwards taps and long presses to
 * an OnProfileActionListener, drawing the add-profile tile differently from regular profiles.
 * onCreateViewHolder inflates a phone or TV card layout into a ProfileViewHolder. onBindViewHolder
 * then fills that holder from the model at its position, loads the icon through Glide, and wires
 * the click, long-click and focus listeners. The adapter keeps state shared by all rows: the last
 * animated position for the entry animation, a one-shot flag that gives the first row focus, and
 * the card currently enlarged by focus.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helper.CommonMethods;
import app.helper.FocusScaleListener;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ConnectionsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ConnectionsAdapter";
    /**
     * Scale given to the focused card, 7 percent larger than NORMAL_SCALE; the focus listener
     * switches cards between these two values.
     */
    public static final float SELECTED_SCALE = 1.07f;
    public static final float NORMAL_SCALE = 1.0f;
    public OnProfileActionListener actionListener;
    public List<ConnectionInfoModel> connections;
    public LayoutInflater inflater;
    public SimpleDateFormat dateFormat;
    public Context context;
    public boolean isFromAutoLogin = false;
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * The card currently enlarged, shared by every row so that a newly focused card can first
     * shrink the previous one back to NORMAL_SCALE.
     */
    public View focusedView;
    public ImageView focusedImage;
    /**
     * Cleared the first time position 0 is bound and takes focus, so later rebinds of that row do
     * not take focus again.
     */
    public boolean shouldRequestFocus = true;
    /**
     * Highest position that has already played the entry animation; starting at -1 lets position 0
     * animate on its first bind.
     */
    public int lastAnimatedPosition = -1;

    public ConnectionsAdapter2(Context context,
                               List<ConnectionInfoModel> connections,
                               OnProfileActionListener listener, boolean isfromautologin) {
        this.context = context;
        this.connections = connections;
        this.actionListener = listener;
        this.isFromAutoLogin = isfromautologin;
        this.inflater = LayoutInflater.from(context);
        this.dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        remoteConfig = MyApplication.getRemoteConfig();

    }

    /**
     * True only when the friendly name matches the add_profiles string and the sub-profile name
     * equals the friendly name, both ignoring case; a null in either name gives false.
     */
    public static boolean isAddProfile(ConnectionInfoModel model, Context mContext) {
        return model.getFriendly_name() != null && model.getFriendly_name().equalsIgnoreCase(mContext.getResources().getString(R.string.add_profiles))
                && model.getSub_profile_name() != null && model.getSub_profile_name().equalsIgnoreCase(model.getFriendly_name());
    }

    private void animateItem(View viewToAnimate, int position) {
        // Only positions beyond the highest one animated so far play the animation, so rows
        // rebound while scrolling back stay still; for example, binding 0, 1 and 2 animates each,
        // and rebinding 1 afterwards does nothing.
        if (position > lastAnimatedPosition) {
            // Grows the card from zero to full size in both directions, pivoting on its own
            // centre.
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // nextInt(501) gives a duration from 0 to 500 ms, so cards appear at staggered speeds.
            anim.setDuration(new Random().nextInt(501));
            viewToAnimate.startAnimation(anim);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return connections.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProfileViewHolder) {
            ProfileViewHolder viewHolder = (ProfileViewHolder) holder;
            animateItem(viewHolder.itemView, position);
            final ConnectionInfoModel model = connections.get(position);

            viewHolder.getNameText().setText(model.getSub_profile_name());
            viewHolder.getNameText().setSelected(true);
            // The add-profile tile shows only the plus layout and has no card background; regular
            // profiles get the icon, the rounded background and the optional default badge
            // instead.
            if (isAddProfile(model, context)) {
                viewHolder.getPlusLayout().setVisibility(View.VISIBLE);
                viewHolder.getMainLayout().setVisibility(View.GONE);
                viewHolder.getMainLayout().setBackground(null);
            } else {
                viewHolder.getPlusLayout().setVisibility(View.GONE);
                viewHolder.getMainLayout().setVisibility(View.VISIBLE);
                viewHolder.getMediaImage().setFocusable(false);

                // Loads the drawable picked from the model's icon name and fits it inside the
                // image view.
                Glide.with(context)
                        .load(getSubProfileIconRes(model.getSub_profile_ic_name()))
                        .fitCenter()
                        .into(viewHolder.getMediaImage());

                viewHolder.getMainLayout().setBackground(ContextCompat.getDrawable(context, R.drawable.bg_sub_profile_useric_new_rounded));
                // The default badge is shown only when this profile is marked as the default
                // sub-login and auto-login is enabled in the remote config.
                if (model.isIs_default_sub_login_profile() && UtilMethods.isAutoLoginEnabled(remoteConfig)) {
                    viewHolder.getDefaultImage().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getDefaultImage().setVisibility(View.GONE);
                }
            }

            // The whole card and its inner layout both forward taps to the same callback, so a tap
            // on either one reaches the listener.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actionListener != null) {
                        actionListener.onItemClick(viewHolder, position);
                    }

                }
            });

            viewHolder.getMainLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actionListener != null) {
                        actionListener.onItemClick(viewHolder, position);
                    }

                }
            });


            // Long presses on the add-profile tile are consumed without notifying the listener.
            // Other profiles notify the listener and consume the event, and with no listener,
            // returning false lets the event pass on.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    if (isAddProfile(model, context)) {
                        return true;
                    } else {
                        if (actionListener != null) {
                            actionListener.onItemLongClick(viewHolder, position);
                            return true;
                        }
                    }
                    return false;
                }
            });


            viewHolder.getMainLayout().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (isAddProfile(model, context)) {
                        return true;
                    } else {
                        if (actionListener != null) {
                            actionListener.onItemLongClick(viewHolder, position);
                            return true;
                        }
                    }
                    return false;
                }
            });


            // One-shot: the first time position 0 is bound it takes focus, and the flag is
            // cleared.
            if (shouldRequestFocus) {
                if (position == 0) {
                    shouldRequestFocus = false;
                    viewHolder.itemView.requestFocus();
                }
            }

            viewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Shrinks whichever card was enlarged before, then enlarges this card and
                    // records it if it gained focus, so the enlargement follows focus from card to
                    // card.
                    if (focusedView != null) {
                        FocusScaleListener.setScaleX(focusedView, NORMAL_SCALE);
                        FocusScaleListener.setScaleY(focusedView, NORMAL_SCALE);
                    }
                    if (hasFocus) {
                        focusedView = viewHolder.itemView;
                        FocusScaleListener.setScaleX(focusedView, SELECTED_SCALE);
                        FocusScaleListener.setScaleY(focusedView, SELECTED_SCALE);
                        if (isAddProfile(model, context)) {
                            focusedImage = viewHolder.getMediaImage();
                        }
                    } else {
                        if (isAddProfile(model, context)) {
                            if (focusedImage != null) {


                            }
                        }

                    }
                }
            });

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row gets the same holder type; the TV card layout is
        // used when CommonMethods.isTv returns true.
        int layoutId = R.layout.cardview_subprofile;
        boolean isTV = CommonMethods.isTv(context);
        if (isTV) layoutId = R.layout.cardview_subprofile_tv;
        View view = inflater.inflate(layoutId, parent, false);
        return new ProfileViewHolder(view);
    }


    /**
     * Maps the icon name to a drawable, and unknown names fall back to the boy icon; because this
     * is a string switch, a null name throws NullPointerException.
     */
    public final int getSubProfileIconRes(String iconName) {
        switch (iconName) {
            case "man":
                return R.drawable.ic_subprofile_man;

            case "girl":
                return R.drawable.ic_subprofile_girl;

            case "woman":
                return R.drawable.ic_subprofile_woman;

            case "kids":
                return R.drawable.ic_subprofile_kids;

            case "boy":
                return R.drawable.ic_subprofile_boy;

            default:
                return R.drawable.ic_subprofile_boy;
        }
    }

    /**
     * Callbacks the host supplies to handle taps and long presses; both receive the bound holder
     * and the position captured when the row was bound.
     */
    public interface OnProfileActionListener {
        void onItemClick(ProfileViewHolder itemView, int position);

        void onItemLongClick(ProfileViewHolder itemView, int position);
    }

    /**
     * Looks up the card's child views once, when the row is inflated, so each bind reuses these
     * references instead of searching the view tree again.
     */
    public static class ProfileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mediaImage;
        public final ImageView mediaImageSmall;
        public final ImageView defaultImage;
        public final LinearLayout bottomLayout;
        public final LinearLayout plusLayout;
        public final LinearLayout mainLayout;
        public final TextView nameText;
        public final TextView expireDateText;
        public final TextView urlText;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            mediaImage = itemView.findViewById(R.id.media_image);
            mediaImageSmall = itemView.findViewById(R.id.media_image_s);
            defaultImage = itemView.findViewById(R.id.iv_default);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            plusLayout = itemView.findViewById(R.id.ll_main_plus);
            mainLayout = itemView.findViewById(R.id.ll_main);
            nameText = itemView.findViewById(R.id.text_name);
            expireDateText = itemView.findViewById(R.id.text_expire_date);
            urlText = itemView.findViewById(R.id.text_url);
        }

        public TextView getNameText() {
            return nameText;
        }

        public LinearLayout getPlusLayout() {
            return plusLayout;
        }

        public LinearLayout getMainLayout() {
            return mainLayout;
        }

        public ImageView getMediaImage() {
            return mediaImage;
        }

        public ImageView getDefaultImage() {
            return defaultImage;
        }
    }


}
