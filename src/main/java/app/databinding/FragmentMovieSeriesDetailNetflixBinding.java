/*
 * Binds one inflated detail-screen layout to typed fields, one for each child view that has an id,
 * plus the FrameLayout at its root. Control flows one way: inflate builds the view tree,
 * optionally adds it to a parent, then hands the root to bind. bind looks up all 51 children by id
 * and calls the constructor only when every one was found; otherwise it throws a
 * NullPointerException naming the first id it could not find. All fields are final, so an instance
 * always refers to the single view tree it was built from, and a new inflate is needed for a fresh
 * tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.LiveHorizontalGridView;

/**
 * Implementing ViewBinding lets host code that only knows the interface get the root view through
 * getRoot, without knowing the field list.
 */
public final class FragmentMovieSeriesDetailNetflixBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to FrameLayout; getRoot returns exactly this object.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout browseRowContainer;

    /**
     * Only its presence is checked; whatever it hosts is managed outside this class and is not
     * reachable through any field here.
     */
    @NonNull
    public final FragmentContainerView browseRowFragment;

    /**
     * bind requires both the add and the remove favourite containers, so the layout must keep
     * both. Lookup by id also finds views that are hidden or gone, so visibility never causes a
     * missing-view error.
     */
    @NonNull
    public final LinearLayoutCompat clBtnAddFavourite;

    @NonNull
    public final LinearLayoutCompat clBtnRemoveFavourite;

    @NonNull
    public final ConstraintLayout clControlDes;

    @NonNull
    public final FrameLayout frameBack;

    @NonNull
    public final FrameLayout frameFavourite;

    /**
     * The three Guideline fields draw nothing, yet bind still fails if any of their ids is absent,
     * so a guideline removed from the layout must also be removed here and from bind and the
     * constructor.
     */
    @NonNull
    public final Guideline glSeparator;

    @NonNull
    public final Guideline glSeparator1;

    @NonNull
    public final Guideline glSeparator2;

    /**
     * Declared as LiveHorizontalGridView; if the layout puts a different class under this id, the
     * assignment in bind fails with ClassCastException rather than the missing-view message.
     */
    @NonNull
    public final LiveHorizontalGridView hgSeason;

    @NonNull
    public final ImageView imageBackdrop;

    @NonNull
    public final ImageView ivFavourite;

    @NonNull
    public final ImageView ivPoster;

    @NonNull
    public final LinearLayout llCast;

    @NonNull
    public final LinearLayout llDirectedBy;

    @NonNull
    public final LinearLayout llDuration;

    @NonNull
    public final LinearLayout llGenre;

    /**
     * This is a ConstraintLayout even though it shares its prefix with the LinearLayout fields;
     * each field's type follows the element in the layout, not the name.
     */
    @NonNull
    public final ConstraintLayout llMain;

    @NonNull
    public final LinearLayout llMovieInfo;

    /**
     * llPlay and llTrailer are LinearLayoutCompat while llPlays is a plain LinearLayout. Changing
     * an element's class in the layout means changing the type here, in the constructor and in
     * bind together.
     */
    @NonNull
    public final LinearLayoutCompat llPlay;

    @NonNull
    public final LinearLayout llPlays;

    @NonNull
    public final LinearLayout llPlot;

    @NonNull
    public final LinearLayout llReleaseDate;

    @NonNull
    public final LinearLayout llSeriesBtn;

    @NonNull
    public final LinearLayoutCompat llTrailer;

    /**
     * Filled from the id pb, so the field name does not match the layout id; searching the layout
     * for a progress bar name will not find it.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView previewTitle;

    /**
     * Filled from the id rb, another field whose name differs from its layout id.
     */
    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView tvBtnAddFavourite;

    @NonNull
    public final TextView tvBtnEpisodes;

    @NonNull
    public final TextView tvBtnPlay;

    @NonNull
    public final TextView tvBtnPlaywithcast;

    @NonNull
    public final TextView tvBtnRemoveFavourite;

    @NonNull
    public final TextView tvBtnSeasons;

    @NonNull
    public final TextView tvBtnTrailer;

    @NonNull
    public final TextView tvCast;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDirectedBy;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvGenre;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPlot;

    @NonNull
    public final TextView tvReleaseDate;

    /**
     * The six txtLable fields keep the spelling of their layout ids, for example txt_lable_cast;
     * renaming a field alone leaves bind looking up the same id.
     */
    @NonNull
    public final TextView txtLableCast;

    @NonNull
    public final TextView txtLableDirector;

    @NonNull
    public final TextView txtLableDuration;

    @NonNull
    public final TextView txtLableGenre;

    @NonNull
    public final TextView txtLablePlot;

    @NonNull
    public final TextView txtLableRdate;

    /**
     * Many adjacent parameters share a type, 31 TextViews among them, so passing two of them in
     * swapped order still compiles and silently binds the wrong views. Keep the order identical to
     * the call in bind.
     */
    public FragmentMovieSeriesDetailNetflixBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout browseRowContainer,
            @NonNull FragmentContainerView browseRowFragment,
            @NonNull LinearLayoutCompat clBtnAddFavourite,
            @NonNull LinearLayoutCompat clBtnRemoveFavourite,
            @NonNull ConstraintLayout clControlDes, @NonNull FrameLayout frameBack,
            @NonNull FrameLayout frameFavourite, @NonNull Guideline glSeparator,
            @NonNull Guideline glSeparator1, @NonNull Guideline glSeparator2,
            @NonNull LiveHorizontalGridView hgSeason, @NonNull ImageView imageBackdrop,
            @NonNull ImageView ivFavourite, @NonNull ImageView ivPoster,
            @NonNull LinearLayout llCast, @NonNull LinearLayout llDirectedBy,
            @NonNull LinearLayout llDuration, @NonNull LinearLayout llGenre,
            @NonNull ConstraintLayout llMain, @NonNull LinearLayout llMovieInfo,
            @NonNull LinearLayoutCompat llPlay, @NonNull LinearLayout llPlays,
            @NonNull LinearLayout llPlot, @NonNull LinearLayout llReleaseDate,
            @NonNull LinearLayout llSeriesBtn, @NonNull LinearLayoutCompat llTrailer,
            @NonNull ProgressBar progressBar, @NonNull ImageView previewTitle,
            @NonNull RatingBar ratingBar, @NonNull TextView tvBtnAddFavourite,
            @NonNull TextView tvBtnEpisodes, @NonNull TextView tvBtnPlay,
            @NonNull TextView tvBtnPlaywithcast,
            @NonNull TextView tvBtnRemoveFavourite,
            @NonNull TextView tvBtnSeasons, @NonNull TextView tvBtnTrailer,
            @NonNull TextView tvCast, @NonNull TextView tvDescription,
            @NonNull TextView tvDirectedBy, @NonNull TextView tvDuration,
            @NonNull TextView tvError, @NonNull TextView tvGenre,
            @NonNull TextView tvName, @NonNull TextView tvPlot,
            @NonNull TextView tvReleaseDate, @NonNull TextView txtLableCast,
            @NonNull TextView txtLableDirector, @NonNull TextView txtLableDuration,
            @NonNull TextView txtLableGenre, @NonNull TextView txtLablePlot,
            @NonNull TextView txtLableRdate) {
        // Assigns without any check. The NonNull annotations are not enforced at runtime, so only
        // the path through bind guarantees that every field is non-null.
        this.rootView = rootView;
        this.browseRowContainer = browseRowContainer;
        this.browseRowFragment = browseRowFragment;
        this.clBtnAddFavourite = clBtnAddFavourite;
        this.clBtnRemoveFavourite = clBtnRemoveFavourite;
        this.clControlDes = clControlDes;
        this.frameBack = frameBack;
        this.frameFavourite = frameFavourite;
        this.glSeparator = glSeparator;
        this.glSeparator1 = glSeparator1;
        this.glSeparator2 = glSeparator2;
        this.hgSeason = hgSeason;
        this.imageBackdrop = imageBackdrop;
        this.ivFavourite = ivFavourite;
        this.ivPoster = ivPoster;
        this.llCast = llCast;
        this.llDirectedBy = llDirectedBy;
        this.llDuration = llDuration;
        this.llGenre = llGenre;
        this.llMain = llMain;
        this.llMovieInfo = llMovieInfo;
        this.llPlay = llPlay;
        this.llPlays = llPlays;
        this.llPlot = llPlot;
        this.llReleaseDate = llReleaseDate;
        this.llSeriesBtn = llSeriesBtn;
        this.llTrailer = llTrailer;
        this.progressBar = progressBar;
        this.previewTitle = previewTitle;
        this.ratingBar = ratingBar;
        this.tvBtnAddFavourite = tvBtnAddFavourite;
        this.tvBtnEpisodes = tvBtnEpisodes;
        this.tvBtnPlay = tvBtnPlay;
        this.tvBtnPlaywithcast = tvBtnPlaywithcast;
        this.tvBtnRemoveFavourite = tvBtnRemoveFavourite;
        this.tvBtnSeasons = tvBtnSeasons;
        this.tvBtnTrailer = tvBtnTrailer;
        this.tvCast = tvCast;
        this.tvDescription = tvDescription;
        this.tvDirectedBy = tvDirectedBy;
        this.tvDuration = tvDuration;
        this.tvError = tvError;
        this.tvGenre = tvGenre;
        this.tvName = tvName;
        this.tvPlot = tvPlot;
        this.tvReleaseDate = tvReleaseDate;
        this.txtLableCast = txtLableCast;
        this.txtLableDirector = txtLableDirector;
        this.txtLableDuration = txtLableDuration;
        this.txtLableGenre = txtLableGenre;
        this.txtLablePlot = txtLablePlot;
        this.txtLableRdate = txtLableRdate;
    }

    /**
     * Returns a complete binding or throws; it never returns a partly filled one. The view tree is
     * only read, never changed, so calling bind twice on the same root gives two bindings that
     * share the same views.
     */
    @NonNull
    public static FragmentMovieSeriesDetailNetflixBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error names the first missing view.
        int id;
        // The labeled block works as a forward jump. Any break skips the constructor call and
        // lands after the block, with id still holding the id that failed, so one throw site
        // serves all 51 lookups.
        missingId: {
            id = R.id.browse_row_container;
            // findChildViewById searches the views below rootView, so an id placed on the root
            // itself would not satisfy this check. The result is cast to the declared type at the
            // assignment, which is why a wrong view class surfaces as ClassCastException.
            ConstraintLayout browseRowContainer = ViewBindings.findChildViewById(rootView, id);
            if (browseRowContainer == null) {
                break missingId;
            }

            id = R.id.browse_row_fragment;
            FragmentContainerView browseRowFragment = ViewBindings.findChildViewById(rootView, id);
            if (browseRowFragment == null) {
                break missingId;
            }

            id = R.id.cl_btn_add_favourite;
            LinearLayoutCompat clBtnAddFavourite = ViewBindings.findChildViewById(rootView, id);
            if (clBtnAddFavourite == null) {
                break missingId;
            }

            id = R.id.cl_btn_remove_favourite;
            LinearLayoutCompat clBtnRemoveFavourite = ViewBindings.findChildViewById(rootView, id);
            if (clBtnRemoveFavourite == null) {
                break missingId;
            }

            // This id is written in camel case in the layout, unlike most ids here, so the field
            // name equals the id exactly.
            id = R.id.clControlDes;
            ConstraintLayout clControlDes = ViewBindings.findChildViewById(rootView, id);
            if (clControlDes == null) {
                break missingId;
            }

            id = R.id.frame_back;
            FrameLayout frameBack = ViewBindings.findChildViewById(rootView, id);
            if (frameBack == null) {
                break missingId;
            }

            id = R.id.frame_favourite;
            FrameLayout frameFavourite = ViewBindings.findChildViewById(rootView, id);
            if (frameFavourite == null) {
                break missingId;
            }

            id = R.id.glSeparator;
            Guideline glSeparator = ViewBindings.findChildViewById(rootView, id);
            if (glSeparator == null) {
                break missingId;
            }

            id = R.id.glSeparator1;
            Guideline glSeparator1 = ViewBindings.findChildViewById(rootView, id);
            if (glSeparator1 == null) {
                break missingId;
            }

            id = R.id.glSeparator2;
            Guideline glSeparator2 = ViewBindings.findChildViewById(rootView, id);
            if (glSeparator2 == null) {
                break missingId;
            }

            id = R.id.hgSeason;
            LiveHorizontalGridView hgSeason = ViewBindings.findChildViewById(rootView, id);
            if (hgSeason == null) {
                break missingId;
            }

            id = R.id.image_backdrop;
            ImageView imageBackdrop = ViewBindings.findChildViewById(rootView, id);
            if (imageBackdrop == null) {
                break missingId;
            }

            id = R.id.iv_favourite;
            ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
            if (ivFavourite == null) {
                break missingId;
            }

            id = R.id.iv_poster;
            ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            id = R.id.ll_cast;
            LinearLayout llCast = ViewBindings.findChildViewById(rootView, id);
            if (llCast == null) {
                break missingId;
            }

            id = R.id.ll_directedBy;
            LinearLayout llDirectedBy = ViewBindings.findChildViewById(rootView, id);
            if (llDirectedBy == null) {
                break missingId;
            }

            id = R.id.ll_duration;
            LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
            if (llDuration == null) {
                break missingId;
            }

            id = R.id.ll_genre;
            LinearLayout llGenre = ViewBindings.findChildViewById(rootView, id);
            if (llGenre == null) {
                break missingId;
            }

            id = R.id.ll_main;
            ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.llMovieInfo;
            LinearLayout llMovieInfo = ViewBindings.findChildViewById(rootView, id);
            if (llMovieInfo == null) {
                break missingId;
            }

            id = R.id.llPlay;
            LinearLayoutCompat llPlay = ViewBindings.findChildViewById(rootView, id);
            if (llPlay == null) {
                break missingId;
            }

            id = R.id.llPlays;
            LinearLayout llPlays = ViewBindings.findChildViewById(rootView, id);
            if (llPlays == null) {
                break missingId;
            }

            id = R.id.ll_plot;
            LinearLayout llPlot = ViewBindings.findChildViewById(rootView, id);
            if (llPlot == null) {
                break missingId;
            }

            id = R.id.ll_releaseDate;
            LinearLayout llReleaseDate = ViewBindings.findChildViewById(rootView, id);
            if (llReleaseDate == null) {
                break missingId;
            }

            id = R.id.ll_series_btn;
            LinearLayout llSeriesBtn = ViewBindings.findChildViewById(rootView, id);
            if (llSeriesBtn == null) {
                break missingId;
            }

            id = R.id.llTrailer;
            LinearLayoutCompat llTrailer = ViewBindings.findChildViewById(rootView, id);
            if (llTrailer == null) {
                break missingId;
            }

            // Here the id pb fills the progressBar field; it is one of the two lookups where the
            // local name does not follow the id.
            id = R.id.pb;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.preview_title;
            ImageView previewTitle = ViewBindings.findChildViewById(rootView, id);
            if (previewTitle == null) {
                break missingId;
            }

            // The id rb fills the ratingBar field, the other lookup whose name does not follow the
            // id.
            id = R.id.rb;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tv_btn_add_favourite;
            TextView tvBtnAddFavourite = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnAddFavourite == null) {
                break missingId;
            }

            id = R.id.tv_btn_episodes;
            TextView tvBtnEpisodes = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnEpisodes == null) {
                break missingId;
            }

            id = R.id.tv_btn_play;
            TextView tvBtnPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnPlay == null) {
                break missingId;
            }

            id = R.id.tv_btn_playwithcast;
            TextView tvBtnPlaywithcast = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnPlaywithcast == null) {
                break missingId;
            }

            id = R.id.tv_btn_remove_favourite;
            TextView tvBtnRemoveFavourite = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnRemoveFavourite == null) {
                break missingId;
            }

            id = R.id.tv_btn_seasons;
            TextView tvBtnSeasons = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnSeasons == null) {
                break missingId;
            }

            id = R.id.tv_btn_trailer;
            TextView tvBtnTrailer = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnTrailer == null) {
                break missingId;
            }

            id = R.id.tv_cast;
            TextView tvCast = ViewBindings.findChildViewById(rootView, id);
            if (tvCast == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_directedBy;
            TextView tvDirectedBy = ViewBindings.findChildViewById(rootView, id);
            if (tvDirectedBy == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_genre;
            TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
            if (tvGenre == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_plot;
            TextView tvPlot = ViewBindings.findChildViewById(rootView, id);
            if (tvPlot == null) {
                break missingId;
            }

            id = R.id.tv_releaseDate;
            TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
            if (tvReleaseDate == null) {
                break missingId;
            }

            id = R.id.txt_lable_cast;
            TextView txtLableCast = ViewBindings.findChildViewById(rootView, id);
            if (txtLableCast == null) {
                break missingId;
            }

            id = R.id.txt_lable_director;
            TextView txtLableDirector = ViewBindings.findChildViewById(rootView, id);
            if (txtLableDirector == null) {
                break missingId;
            }

            id = R.id.txt_lable_duration;
            TextView txtLableDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtLableDuration == null) {
                break missingId;
            }

            id = R.id.txt_lable_genre;
            TextView txtLableGenre = ViewBindings.findChildViewById(rootView, id);
            if (txtLableGenre == null) {
                break missingId;
            }

            id = R.id.txt_lable_plot;
            TextView txtLablePlot = ViewBindings.findChildViewById(rootView, id);
            if (txtLablePlot == null) {
                break missingId;
            }

            // This is the last of the 51 lookups; falling through past it means every required
            // child was found, and only then is the binding built.
            id = R.id.txt_lable_rdate;
            TextView txtLableRdate = ViewBindings.findChildViewById(rootView, id);
            if (txtLableRdate == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after every lookup has succeeded, so a layout
            // whose root is another class passes all id checks and then fails here with
            // ClassCastException. The arguments must stay in constructor order.
            return new FragmentMovieSeriesDetailNetflixBinding((FrameLayout) rootView,
                    browseRowContainer, browseRowFragment, clBtnAddFavourite,
                    clBtnRemoveFavourite, clControlDes, frameBack, frameFavourite, glSeparator,
                    glSeparator1, glSeparator2, hgSeason, imageBackdrop, ivFavourite, ivPoster,
                    llCast, llDirectedBy, llDuration, llGenre, llMain, llMovieInfo, llPlay,
                    llPlays, llPlot, llReleaseDate, llSeriesBtn, llTrailer, progressBar,
                    previewTitle, ratingBar, tvBtnAddFavourite, tvBtnEpisodes, tvBtnPlay,
                    tvBtnPlaywithcast, tvBtnRemoveFavourite, tvBtnSeasons, tvBtnTrailer, tvCast,
                    tvDescription, tvDirectedBy, tvDuration, tvError, tvGenre, tvName, tvPlot,
                    tvReleaseDate, txtLableCast, txtLableDirector, txtLableDuration, txtLableGenre,
                    txtLablePlot, txtLableRdate);
        }
        // Turns the failing numeric id into its full resource name, of the form package:id/entry.
        // For example, if tv_error were missing, the message would end with ":id/tv_error" after
        // the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is used for a missing view, so callers that catch
        // ClassCastException for type mismatches will not see this case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The parent, when given, supplies the layout parameters for the root. When attachToParent is
     * true, parent must be non-null, because it is dereferenced at the addView call.
     */
    @NonNull
    public static FragmentMovieSeriesDetailNetflixBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is the view bind expects. It still lets the parent produce LayoutParams for that
        // root.
        View root = inflater.inflate(R.layout.fragment_movie_series_detail_netflix, parent, false);
        // Attachment is done here by hand instead of by the inflater, so the inflated root, and
        // not the parent, remains the value passed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups only walk the inflated tree, so their result is the same whether or not the
        // root was just added to a parent.
        return bind(root);
    }

    /**
     * With no parent, the root gets no layout parameters from one, so code that later adds the
     * root to a container has to provide them.
     */
    @NonNull
    public static FragmentMovieSeriesDetailNetflixBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes attachToParent false, which keeps the null parent from ever reaching addView.
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same FrameLayout on every call, the one bind received and cast; it is never
     * replaced after construction.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
