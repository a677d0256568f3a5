/*
 * Binds the views of the fragment_remainderlist layout: a FrameLayout root with a page header, a
 * progress bar, a recycler list and a no-data text. inflate creates the layout and passes it to
 * bind, which must find all four children before it builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

public final class RemainderListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final PageHeaderView headerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerCategory;

    @NonNull
    public final TextView textNoData;

    public RemainderListBinding(@NonNull FrameLayout rootView, @NonNull PageHeaderView headerView,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerCategory,
            @NonNull TextView textNoData) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.progressBar = progressBar;
        this.recyclerCategory = recyclerCategory;
        this.textNoData = textNoData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemainderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets false so the parent only contributes layout parameters. The view is added
     * to parent afterwards only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static RemainderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_remainderlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemainderListBinding bind(@NonNull View rootView) {
        // Records which id is being looked up, so after a break the code below can name the
        // missing view.
        int id;
        // Any failed lookup leaves the labeled block early, with id still set to the view that was
        // missing; only the case where all four are found reaches the return.
        missingId: {
            id = R.id.header_view;
            PageHeaderView headerView = (PageHeaderView) ViewBindings.findChildViewById(rootView, R.id.header_view);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_category;
            RecyclerView recyclerCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_category);
            if (recyclerCategory == null) {
                break missingId;
            }

            id = R.id.text_no_data;
            TextView textNoData = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_no_data);
            if (textNoData == null) {
                break missingId;
            }

            // Casting rootView here throws ClassCastException if the layout's root is not a
            // FrameLayout.
            return new RemainderListBinding((FrameLayout) rootView, headerView, progressBar,
                    recyclerCategory, textNoData);
        }
        // Reached only from a break. For example, if recycler_category is missing, id holds
        // R.id.recycler_category and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
