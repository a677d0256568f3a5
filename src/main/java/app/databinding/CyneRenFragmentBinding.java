/*
 * Gives typed access to every view in the cyneren_fragment layout, so callers read fields
 * instead of searching the view tree. The inflate methods build the tree from that layout and pass
 * its root to bind. bind finds each required child by id and wraps the three included sub-layouts
 * in their own binding classes. It then hands everything to the constructor. Every field is final
 * and set once, so an instance is a fixed snapshot of one inflated tree. A missing child makes
 * bind throw with the id's resource name, so no instance is ever built with a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bigsmoke.main.player.R;
import com.egeniq.androidtvprogramguide.CyneRenGridView;
import com.egeniq.androidtvprogramguide.timeline.CyneRenTimelineRow;

/**
 * Implementing ViewBinding lets code that only needs the root treat this binding like the
 * others, through getRoot.
 */
public final class CyneRenFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bottomDetail;

  @NonNull
  public final View focusCatcher;

  @NonNull
  public final View leftChannelGuideline;

  /**
   * Holds the same object as rootView: bind assigns the cast root itself here, with no child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout cynerenConstraintRoot;

  @NonNull
  public final ViewAnimator cynerenContentAnimator;

  /**
   * Holds a binding for an included sub-layout rather than a raw view. bind creates it by calling
   * that class's own bind on the child found under cyneren_current_date, so the inner views
   * are checked as well.
   */
  @NonNull
  public final CynerenItemTimeBinding cynerenCurrentDate;

  /**
   * Holds a sub-layout binding, built the same way from the child with id
   * cyneren_current_time_indicator.
   */
  @NonNull
  public final TimeIndicatorBinding cynerenCurrentTimeIndicator;

  @NonNull
  public final View cynerenCurrentTimeIndicatorTopOffset;

  /**
   * The day filter and the time-of-day filter use the same binding class, each bound to its own
   * child found under a different id.
   */
  @NonNull
  public final CynerenItemFilterBinding cynerenDayFilter;

  @NonNull
  public final TextView cynerenDetailDescription;

  @NonNull
  public final ImageView cynerenDetailImage;

  @NonNull
  public final TextView cynerenDetailMetadata;

  @NonNull
  public final TextView cynerenDetailTitle;

  @NonNull
  public final TextView cynerenErrorMessage;

  @NonNull
  public final View cynerenFocusCatcher;

  @NonNull
  public final CyneRenGridView cynerenGrid;

  @NonNull
  public final Button cynerenJumpToLive;

  @NonNull
  public final View cynerenMenuVisibleMargin;

  @NonNull
  public final CynerenItemFilterBinding cynerenTimeOfDayFilter;

  @NonNull
  public final CyneRenTimelineRow cynerenTimeRow;

  @NonNull
  public final View cynerenTimelineRowNegativeMargin;

  @NonNull
  public final View cynerenTopMargin;

  @NonNull
  public final AppCompatTextView txtCurTime;

  /**
   * Stores the given views without checking them. Only bind guarantees they are non-null and come
   * from one tree, so code that calls this constructor directly must keep that rule itself.
   */
  public CyneRenFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View bottomDetail, @NonNull View focusCatcher, @NonNull View leftChannelGuideline,
      @NonNull ConstraintLayout cynerenConstraintRoot,
      @NonNull ViewAnimator cynerenContentAnimator,
      @NonNull CynerenItemTimeBinding cynerenCurrentDate,
      @NonNull TimeIndicatorBinding cynerenCurrentTimeIndicator,
      @NonNull View cynerenCurrentTimeIndicatorTopOffset,
      @NonNull CynerenItemFilterBinding cynerenDayFilter,
      @NonNull TextView cynerenDetailDescription, @NonNull ImageView cynerenDetailImage,
      @NonNull TextView cynerenDetailMetadata, @NonNull TextView cynerenDetailTitle,
      @NonNull TextView cynerenErrorMessage, @NonNull View cynerenFocusCatcher,
      @NonNull CyneRenGridView cynerenGrid, @NonNull Button cynerenJumpToLive,
      @NonNull View cynerenMenuVisibleMargin,
      @NonNull CynerenItemFilterBinding cynerenTimeOfDayFilter,
      @NonNull CyneRenTimelineRow cynerenTimeRow,
      @NonNull View cynerenTimelineRowNegativeMargin, @NonNull View cynerenTopMargin,
      @NonNull AppCompatTextView txtCurTime) {
    this.rootView = rootView;
    this.background = background;
    this.bottomDetail = bottomDetail;
    this.focusCatcher = focusCatcher;
    this.leftChannelGuideline = leftChannelGuideline;
    this.cynerenConstraintRoot = cynerenConstraintRoot;
    this.cynerenContentAnimator = cynerenContentAnimator;
    this.cynerenCurrentDate = cynerenCurrentDate;
    this.cynerenCurrentTimeIndicator = cynerenCurrentTimeIndicator;
    this.cynerenCurrentTimeIndicatorTopOffset = cynerenCurrentTimeIndicatorTopOffset;
    this.cynerenDayFilter = cynerenDayFilter;
    this.cynerenDetailDescription = cynerenDetailDescription;
    this.cynerenDetailImage = cynerenDetailImage;
    this.cynerenDetailMetadata = cynerenDetailMetadata;
    this.cynerenDetailTitle = cynerenDetailTitle;
    this.cynerenErrorMessage = cynerenErrorMessage;
    this.cynerenFocusCatcher = cynerenFocusCatcher;
    this.cynerenGrid = cynerenGrid;
    this.cynerenJumpToLive = cynerenJumpToLive;
    this.cynerenMenuVisibleMargin = cynerenMenuVisibleMargin;
    this.cynerenTimeOfDayFilter = cynerenTimeOfDayFilter;
    this.cynerenTimeRow = cynerenTimeRow;
    this.cynerenTimelineRowNegativeMargin = cynerenTimelineRowNegativeMargin;
    this.cynerenTopMargin = cynerenTopMargin;
    this.txtCurTime = txtCurTime;
  }

  /**
   * Returns the same object as cynerenConstraintRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree is left detached; the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static CyneRenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches the root by hand only when asked, so bind
   * sees the same detached tree either way. When attachToParent is true, parent must be non-null,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static CyneRenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, when given, lets the inflater create layout params for the root that suit
    // that parent, even though the root is not attached here.
    View root = inflater.inflate(R.layout.cyneren_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first one that is absent. For
   * example, with both bottom_detail and txtCurTime missing, the exception names only
   * bottom_detail. Each found view is assigned to a local of its field's type, so a view of the
   * wrong class under a right id fails there with ClassCastException, not with the missing-id
   * message.
   */
  @NonNull
  public static CyneRenFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten just before each lookup, so at any break it still holds the id that
    // failed. The code after the block relies on that.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_detail;
      View bottomDetail = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetail == null) {
        break missingId;
      }

      id = R.id.focus_catcher;
      View focusCatcher = ViewBindings.findChildViewById(rootView, id);
      if (focusCatcher == null) {
        break missingId;
      }

      id = R.id.left_channel_guideline;
      View leftChannelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftChannelGuideline == null) {
        break missingId;
      }

      // Uses the root itself, not a child, so no null check is needed here. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout cynerenConstraintRoot = (ConstraintLayout) rootView;

      id = R.id.cyneren_content_animator;
      ViewAnimator cynerenContentAnimator = ViewBindings.findChildViewById(rootView, id);
      if (cynerenContentAnimator == null) {
        break missingId;
      }

      id = R.id.cyneren_current_date;
      View cynerenCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (cynerenCurrentDate == null) {
        break missingId;
      }
      // The included layout is bound by its own binding class, which can throw for a missing inner
      // view before the later ids here are checked.
      CynerenItemTimeBinding binding_cynerenCurrentDate = CynerenItemTimeBinding.bind(cynerenCurrentDate);

      id = R.id.cyneren_current_time_indicator;
      View cynerenCurrentTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cynerenCurrentTimeIndicator == null) {
        break missingId;
      }
      TimeIndicatorBinding binding_cynerenCurrentTimeIndicator = TimeIndicatorBinding.bind(cynerenCurrentTimeIndicator);

      id = R.id.cyneren_current_time_indicator_top_offset;
      View cynerenCurrentTimeIndicatorTopOffset = ViewBindings.findChildViewById(rootView, id);
      if (cynerenCurrentTimeIndicatorTopOffset == null) {
        break missingId;
      }

      id = R.id.cyneren_day_filter;
      View cynerenDayFilter = ViewBindings.findChildViewById(rootView, id);
      if (cynerenDayFilter == null) {
        break missingId;
      }
      // The found child is wrapped in a filter binding, and the same step is repeated later for
      // the time-of-day filter.
      CynerenItemFilterBinding binding_cynerenDayFilter = CynerenItemFilterBinding.bind(cynerenDayFilter);

      id = R.id.cyneren_detail_description;
      TextView cynerenDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (cynerenDetailDescription == null) {
        break missingId;
      }

      id = R.id.cyneren_detail_image;
      ImageView cynerenDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (cynerenDetailImage == null) {
        break missingId;
      }

      id = R.id.cyneren_detail_metadata;
      TextView cynerenDetailMetadata = ViewBindings.findChildViewById(rootView, id);
      if (cynerenDetailMetadata == null) {
        break missingId;
      }

      id = R.id.cyneren_detail_title;
      TextView cynerenDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (cynerenDetailTitle == null) {
        break missingId;
      }

      id = R.id.cyneren_error_message;
      TextView cynerenErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (cynerenErrorMessage == null) {
        break missingId;
      }

      id = R.id.cyneren_focus_catcher;
      View cynerenFocusCatcher = ViewBindings.findChildViewById(rootView, id);
      if (cynerenFocusCatcher == null) {
        break missingId;
      }

      id = R.id.cyneren_grid;
      CyneRenGridView cynerenGrid = ViewBindings.findChildViewById(rootView, id);
      if (cynerenGrid == null) {
        break missingId;
      }

      id = R.id.cyneren_jump_to_live;
      Button cynerenJumpToLive = ViewBindings.findChildViewById(rootView, id);
      if (cynerenJumpToLive == null) {
        break missingId;
      }

      id = R.id.cyneren_menu_visible_margin;
      View cynerenMenuVisibleMargin = ViewBindings.findChildViewById(rootView, id);
      if (cynerenMenuVisibleMargin == null) {
        break missingId;
      }

      id = R.id.cyneren_time_of_day_filter;
      View cynerenTimeOfDayFilter = ViewBindings.findChildViewById(rootView, id);
      if (cynerenTimeOfDayFilter == null) {
        break missingId;
      }
      CynerenItemFilterBinding binding_cynerenTimeOfDayFilter = CynerenItemFilterBinding.bind(cynerenTimeOfDayFilter);

      id = R.id.cyneren_time_row;
      CyneRenTimelineRow cynerenTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (cynerenTimeRow == null) {
        break missingId;
      }

      id = R.id.cyneren_timeline_row_negative_margin;
      View cynerenTimelineRowNegativeMargin = ViewBindings.findChildViewById(rootView, id);
      if (cynerenTimelineRowNegativeMargin == null) {
        break missingId;
      }

      id = R.id.cyneren_top_margin;
      View cynerenTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (cynerenTopMargin == null) {
        break missingId;
      }

      id = R.id.txtCurTime;
      AppCompatTextView txtCurTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, as rootView and as
      // cynerenConstraintRoot.
      return new CyneRenFragmentBinding((ConstraintLayout) rootView, background, bottomDetail,
          focusCatcher, leftChannelGuideline, cynerenConstraintRoot,
          cynerenContentAnimator, binding_cynerenCurrentDate,
          binding_cynerenCurrentTimeIndicator, cynerenCurrentTimeIndicatorTopOffset,
          binding_cynerenDayFilter, cynerenDetailDescription, cynerenDetailImage,
          cynerenDetailMetadata, cynerenDetailTitle, cynerenErrorMessage,
          cynerenFocusCatcher, cynerenGrid, cynerenJumpToLive,
          cynerenMenuVisibleMargin, binding_cynerenTimeOfDayFilter, cynerenTimeRow,
          cynerenTimelineRowNegativeMargin, cynerenTopMargin, txtCurTime);
    }
    // Turns the numeric id into its resource name so the message points at a layout entry. For
    // example, a missing txtCurTime gives a message ending in id/txtCurTime.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind without building any instance, so callers never get a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
