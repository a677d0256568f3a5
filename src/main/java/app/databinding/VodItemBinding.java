/*
 * Binds the views of the dashboard video item card layout: its image, name and description text,
 * favourite and lock icons, and bottom containers. inflate creates the card and passes its root to
 * bind, which resolves the required children by id and throws on the first one missing. The root
 * FrameLayout is exposed twice, as root and as frameVod, so both fields always point to the same
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/**
 * ViewBinding for {@code cardview_dashboard_vod_item.xml}
 */
public final class VodItemBinding implements ViewBinding {

    /**
     *The root view of {@code cardview_dashboard_vod_item.xml}
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout flwatched;

    /**
     * Same object as root; bind takes it from the root view rather than from a child lookup.
     */
    @NonNull
    public final FrameLayout frameVod;

    @NonNull
    public final ImageView imgFavourite;

    @NonNull
    public final ImageView imgLock;

    /**
     * bind casts the view with id layoutVideoOfTheDay to ImageView, so the layout must declare an
     * ImageView under that id or binding fails with ClassCastException.
     */
    @NonNull
    public final ImageView layoutVideoOfTheDay;

    @NonNull
    public final LinearLayout linearBottom;

    @NonNull
    public final ImageView mediaImage;

    @NonNull
    public final RelativeLayout rlBottomview;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textName;

    /**
     * Stores the references as given; bind is what ensures each one was found.
     */
    public VodItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout flwatched,
            @NonNull FrameLayout frameVod,
            @NonNull ImageView imgFavourite,
            @NonNull ImageView imgLock,
            @NonNull ImageView layoutVideoOfTheDay,
            @NonNull LinearLayout linearBottom,
            @NonNull ImageView mediaImage,
            @NonNull RelativeLayout rlBottomview,
            @NonNull TextView textDescription,
            @NonNull TextView textName) {
        this.root = rootView;
        this.flwatched = flwatched;
        this.frameVod = frameVod;
        this.imgFavourite = imgFavourite;
        this.imgLock = imgLock;
        this.layoutVideoOfTheDay = layoutVideoOfTheDay;
        this.linearBottom = linearBottom;
        this.mediaImage = mediaImage;
        this.rlBottomview = rlBottomview;
        this.textDescription = textDescription;
        this.textName = textName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Passes false to the inflater so parent gives only layout parameters. The card is added to
     * parent afterwards when attachToParent is true, which then needs a non-null parent. The
     * binding wraps the new card root.
     */
    @NonNull
    public static VodItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cardview_dashboard_vod_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates with no parent, so the card is neither attached nor given container layout
     * parameters.
     */
    @NonNull
    public static VodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Children are resolved in order, and a null lookup stops the bind with a NullPointerException
     * naming that id's resource. For example, a card without linear_bottom fails after
     * layoutVideoOfTheDay is found, and media_image is never looked up.
     */
    @NonNull
    public static VodItemBinding bind(@NonNull View rootView) {
        // Holds the id being resolved so the error message can name it.
        int id;

        id = R.id.flwatched;
        FrameLayout flwatched = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flwatched);
        if (flwatched == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root stands in for frameVod, so no lookup or null check is needed; the cast requires
        // a FrameLayout root.
        FrameLayout frameVod = (FrameLayout) rootView;

        id = R.id.img_favourite;
        // img_favourite and img_lock are the same id resources the channel card uses, but each
        // lookup here is made only under this card's own rootView.
        ImageView imgFavourite = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_favourite);
        if (imgFavourite == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_lock;
        ImageView imgLock = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_lock);
        if (imgLock == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layoutVideoOfTheDay;
        ImageView layoutVideoOfTheDay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.layoutVideoOfTheDay);
        if (layoutVideoOfTheDay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.linear_bottom;
        LinearLayout linearBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linear_bottom);
        if (linearBottom == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.media_image;
        ImageView mediaImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.media_image);
        if (mediaImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rl_bottomview;
        RelativeLayout rlBottomview = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_bottomview);
        if (rlBottomview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_description;
        TextView textDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_description);
        if (textDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_name;
        TextView textName = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_name);
        if (textName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootView is cast again for root, giving the same object as frameVod.
        return new VodItemBinding(
                (FrameLayout) rootView,
                flwatched,
                frameVod,
                imgFavourite,
                imgLock,
                layoutVideoOfTheDay,
                linearBottom,
                mediaImage,
                rlBottomview,
                textDescription,
                textName);
    }
}
