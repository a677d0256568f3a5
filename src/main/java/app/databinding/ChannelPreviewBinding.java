/*
 * Holds typed references to the views of the fragment_channel_preview_l19 layout so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each child by resource id in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. Only when every lookup succeeds does it
 * call the constructor, which just stores the views. The root ConstraintLayout is kept twice, as
 * rootView and as channelPreviewerContainer, and getRoot hands it back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.FadingEdgeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the constructor, so a binding always points at the views of
 * the one tree it was built from; inflating again yields a new binding holding new views.
 */
public final class ChannelPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it with the same object it also
   * stores in channelPreviewerContainer.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id barrer, so search the layout for that id rather than for the
   * field name. A Barrier is a ConstraintLayout helper whose position ConstraintLayout derives
   * from the views it references.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Filled from id barrer_ann, the second Barrier the layout must contain.
   */
  @NonNull
  public final Barrier barrierAnnouncement;

  /**
   * A Guideline is a zero-size ConstraintLayout helper that other views can be constrained to; it
   * draws nothing itself.
   */
  @NonNull
  public final Guideline channelPreviewBannerGuideline;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same instance as
   * rootView, and a change made through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout channelPreviewerContainer;

  @NonNull
  public final ConstraintLayout clEventtimer;

  @NonNull
  public final ConstraintLayout clEventviews;

  @NonNull
  public final ConstraintLayout clQrPoster;

  /**
   * Typed to FadingEdgeLayout; bind casts the view under id fel to that class, so a different view
   * type under that id fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final FadingEdgeLayout fel;

  @NonNull
  public final FrameLayout flExoPlayer;

  /**
   * Declared as ConstraintLayout, so the layout must use a ConstraintLayout, or a subclass of it,
   * under id flQR, or the cast in bind throws.
   */
  @NonNull
  public final ConstraintLayout flQR;

  /**
   * Bound from gl_inside_qr_app_apnnouncement, while the next field comes from
   * gl_inside_qr_app_apnnouncement_end; both are required for bind to succeed.
   */
  @NonNull
  public final Guideline glInsideQrAppApnnouncement;

  @NonNull
  public final Guideline glInsideQrAppApnnouncementEnd;

  @NonNull
  public final Guideline glInsideQrPreview;

  @NonNull
  public final ImageView ivAnnouncementLogo;

  @NonNull
  public final ImageView ivAnnouncementQR;

  @NonNull
  public final ImageView ivPublisherTitleImage;

  /**
   * Media3 PlayerView found under id player_view; the binding only holds the reference, and
   * nothing here attaches a player to it.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * previewChannelCity and previewChannelCity1 are two separate views with ids
   * preview_channel_city and preview_channel_city1; the same pairing holds for previewChannelName
   * with previewChannelName1 and previewEventDescription with previewEventDescription1.
   */
  @NonNull
  public final AppCompatTextView previewChannelCity;

  @NonNull
  public final AppCompatTextView previewChannelCity1;

  @NonNull
  public final AppCompatTextView previewChannelDescription;

  @NonNull
  public final ImageView previewChannelLiveIcon;

  @NonNull
  public final AppCompatTextView previewChannelName;

  @NonNull
  public final AppCompatTextView previewChannelName1;

  @NonNull
  public final AppCompatTextView previewChannelSchedule;

  @NonNull
  public final AppCompatTextView previewEventDescription;

  @NonNull
  public final AppCompatTextView previewEventDescription1;

  @NonNull
  public final ImageView previewEventLiveIcon;

  @NonNull
  public final ImageView previewImage;

  /**
   * Bound from preview_overlap_guideline, and the next two from preview_overlap_guideline_newgap
   * and preview_overlap_guideline_newgap_h; each field name is its id with underscores dropped and
   * the following letter capitalised.
   */
  @NonNull
  public final Guideline previewOverlapGuideline;

  @NonNull
  public final Guideline previewOverlapGuidelineNewgap;

  @NonNull
  public final Guideline previewOverlapGuidelineNewgapH;

  @NonNull
  public final ImageView previewStationLogo;

  @NonNull
  public final AppCompatTextView previewVodDescription;

  @NonNull
  public final AppCompatTextView previewVodTitle;

  @NonNull
  public final ImageView publisherImage;

  @NonNull
  public final AppCompatTextView txtAnnouncementDescription1;

  @NonNull
  public final AppCompatTextView txtAnnouncementTitle;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtQrInfo;

  @NonNull
  public final AppCompatTextView txtReleaseYear;

  @NonNull
  public final AppCompatTextView txtRemainingHours;

  @NonNull
  public final AppCompatTextView txtStartinEvent;

  /**
   * Held as a plain View: bind does no cast for this field, viewGradientExoLEft or viewSpace, so
   * any view type under their ids is accepted.
   */
  @NonNull
  public final View viewGradientExo;

  @NonNull
  public final View viewGradientExoLEft;

  @NonNull
  public final View viewSpace;

  /**
   * Stores each argument in the field at the matching position without any check. bind passes the
   * root twice, first as rootView and again as channelPreviewerContainer. Anyone building a
   * binding by hand must keep this order, because many arguments share a type and a swapped pair
   * still compiles.
   */
  public ChannelPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrer,
      @NonNull Barrier barrerAnn, @NonNull Guideline channelPreviewBannerGuideline,
      @NonNull ConstraintLayout channelPreviewerContainer, @NonNull ConstraintLayout clEventtimer,
      @NonNull ConstraintLayout clEventviews, @NonNull ConstraintLayout clQrPoster,
      @NonNull FadingEdgeLayout fel, @NonNull FrameLayout flExoPlayer,
      @NonNull ConstraintLayout flQR, @NonNull Guideline glInsideQrAppApnnouncement,
      @NonNull Guideline glInsideQrAppApnnouncementEnd, @NonNull Guideline glInsideQrPreview,
      @NonNull ImageView ivAnnouncementLogo, @NonNull ImageView ivAnnouncementQR,
      @NonNull ImageView ivPublisherTitleImage, @NonNull PlayerView playerView,
      @NonNull AppCompatTextView previewChannelCity, @NonNull AppCompatTextView previewChannelCity1,
      @NonNull AppCompatTextView previewChannelDescription,
      @NonNull ImageView previewChannelLiveIcon, @NonNull AppCompatTextView previewChannelName,
      @NonNull AppCompatTextView previewChannelName1,
      @NonNull AppCompatTextView previewChannelSchedule,
      @NonNull AppCompatTextView previewEventDescription,
      @NonNull AppCompatTextView previewEventDescription1, @NonNull ImageView previewEventLiveIcon,
      @NonNull ImageView previewImage, @NonNull Guideline previewOverlapGuideline,
      @NonNull Guideline previewOverlapGuidelineNewgap,
      @NonNull Guideline previewOverlapGuidelineNewgapH, @NonNull ImageView previewStationLogo,
      @NonNull AppCompatTextView previewVodDescription,
      @NonNull AppCompatTextView previewVodTitle, @NonNull ImageView publisherImage,
      @NonNull AppCompatTextView txtAnnouncementDescription1,
      @NonNull AppCompatTextView txtAnnouncementTitle, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtQrInfo, @NonNull AppCompatTextView txtReleaseYear,
      @NonNull AppCompatTextView txtRemainingHours, @NonNull AppCompatTextView txtStartinEvent,
      @NonNull View viewGradientExo, @NonNull View viewGradientExoLEft, @NonNull View viewSpace) {
    // Assignments only; no view is touched, so building a binding changes neither layout nor
    // visibility.
    this.rootView = rootView;
    // The parameter barrer lands in barrier and barrerAnn in barrierAnnouncement; every other
    // parameter has the same name as its field.
    this.barrier = barrer;
    this.barrierAnnouncement = barrerAnn;
    this.channelPreviewBannerGuideline = channelPreviewBannerGuideline;
    this.channelPreviewerContainer = channelPreviewerContainer;
    this.clEventtimer = clEventtimer;
    this.clEventviews = clEventviews;
    this.clQrPoster = clQrPoster;
    this.fel = fel;
    this.flExoPlayer = flExoPlayer;
    this.flQR = flQR;
    this.glInsideQrAppApnnouncement = glInsideQrAppApnnouncement;
    this.glInsideQrAppApnnouncementEnd = glInsideQrAppApnnouncementEnd;
    this.glInsideQrPreview = glInsideQrPreview;
    this.ivAnnouncementLogo = ivAnnouncementLogo;
    this.ivAnnouncementQR = ivAnnouncementQR;
    this.ivPublisherTitleImage = ivPublisherTitleImage;
    this.playerView = playerView;
    this.previewChannelCity = previewChannelCity;
    this.previewChannelCity1 = previewChannelCity1;
    this.previewChannelDescription = previewChannelDescription;
    this.previewChannelLiveIcon = previewChannelLiveIcon;
    this.previewChannelName = previewChannelName;
    this.previewChannelName1 = previewChannelName1;
    this.previewChannelSchedule = previewChannelSchedule;
    this.previewEventDescription = previewEventDescription;
    this.previewEventDescription1 = previewEventDescription1;
    this.previewEventLiveIcon = previewEventLiveIcon;
    this.previewImage = previewImage;
    this.previewOverlapGuideline = previewOverlapGuideline;
    this.previewOverlapGuidelineNewgap = previewOverlapGuidelineNewgap;
    this.previewOverlapGuidelineNewgapH = previewOverlapGuidelineNewgapH;
    this.previewStationLogo = previewStationLogo;
    this.previewVodDescription = previewVodDescription;
    this.previewVodTitle = previewVodTitle;
    this.publisherImage = publisherImage;
    this.txtAnnouncementDescription1 = txtAnnouncementDescription1;
    this.txtAnnouncementTitle = txtAnnouncementTitle;
    this.txtDescription = txtDescription;
    this.txtQrInfo = txtQrInfo;
    this.txtReleaseYear = txtReleaseYear;
    this.txtRemainingHours = txtRemainingHours;
    this.txtStartinEvent = txtStartinEvent;
    this.viewGradientExo = viewGradientExo;
    this.viewGradientExoLEft = viewGradientExoLEft;
    this.viewSpace = viewSpace;
  }

  /**
   * Returns the root stored at construction rather than doing a fresh lookup; it is the view a
   * caller attaches or returns as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the caller must add
   * the returned root to a view tree itself.
   */
  @NonNull
  public static ChannelPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_channel_preview_l19 and binds it. When attachToParent is true, parent must
   * be non-null, because it is dereferenced to add the root; when it is false, parent may be null.
   */
  @NonNull
  public static ChannelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater on every call and attaches by hand below, so parent here only
    // supplies layout params for the root, and the root is added at most once, by the branch that
    // follows.
    View root = inflater.inflate(R.layout.fragment_channel_preview_l19, parent, false);
    // addView puts the root after parent's existing children. Attaching happens before bind, so if
    // a required child is missing, the exception is thrown after the root has already joined
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so freshly inflated layouts go through the same missing-view
    // check as roots passed in directly.
    return bind(root);
  }

  /**
   * Accepts any root view, whether inflated here or elsewhere, but the root must be a
   * ConstraintLayout or the cast below throws ClassCastException. A lookup that finds no view with
   * the id yields null, and a view of the wrong class under an id fails at its cast instead.
   */
  @NonNull
  public static ChannelPreviewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // A labeled block serves as an early exit: each failed lookup records its id in id and breaks
    // out, skipping the constructor and falling through to the throw. id is read only after a
    // break, so it is always assigned when used.
    missingId: {
      // Lookups run in this fixed order, and only the first absent id is reported: with both
      // cl_eventtimer and fel missing, the break at cl_eventtimer fires first and the message
      // names only that one.
      Barrier barrer = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrer);
      if (barrer == null) {
        id = R.id.barrer;
        break missingId;
      }

      Barrier barrerAnn = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrer_ann);
      if (barrerAnn == null) {
        id = R.id.barrer_ann;
        break missingId;
      }

      Guideline channelPreviewBannerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.channel_preview_banner_guideline);
      if (channelPreviewBannerGuideline == null) {
        id = R.id.channel_preview_banner_guideline;
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so it needs no null check
      // and can never trigger the missing-view error; a root of another type fails here with
      // ClassCastException.
      ConstraintLayout channelPreviewerContainer = (ConstraintLayout) rootView;

      ConstraintLayout clEventtimer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_eventtimer);
      if (clEventtimer == null) {
        id = R.id.cl_eventtimer;
        break missingId;
      }

      ConstraintLayout clEventviews = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_eventviews);
      if (clEventviews == null) {
        id = R.id.cl_eventviews;
        break missingId;
      }

      ConstraintLayout clQrPoster = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clQrPoster);
      if (clQrPoster == null) {
        id = R.id.clQrPoster;
        break missingId;
      }

      FadingEdgeLayout fel = (FadingEdgeLayout) ViewBindings.findChildViewById(rootView, R.id.fel);
      if (fel == null) {
        id = R.id.fel;
        break missingId;
      }

      FrameLayout flExoPlayer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flExoPlayer);
      if (flExoPlayer == null) {
        id = R.id.flExoPlayer;
        break missingId;
      }

      ConstraintLayout flQR = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.flQR);
      if (flQR == null) {
        id = R.id.flQR;
        break missingId;
      }

      Guideline glInsideQrAppApnnouncement = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_inside_qr_app_apnnouncement);
      if (glInsideQrAppApnnouncement == null) {
        id = R.id.gl_inside_qr_app_apnnouncement;
        break missingId;
      }

      Guideline glInsideQrAppApnnouncementEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_inside_qr_app_apnnouncement_end);
      if (glInsideQrAppApnnouncementEnd == null) {
        id = R.id.gl_inside_qr_app_apnnouncement_end;
        break missingId;
      }

      Guideline glInsideQrPreview = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_inside_qr_preview);
      if (glInsideQrPreview == null) {
        id = R.id.gl_inside_qr_preview;
        break missingId;
      }

      ImageView ivAnnouncementLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_announcement_logo);
      if (ivAnnouncementLogo == null) {
        id = R.id.iv_announcement_logo;
        break missingId;
      }

      // The id iv_announcement_QR contains capitals, as does txt_announcement_Title further down,
      // and resource ids must match exactly for these lookups to succeed.
      ImageView ivAnnouncementQR = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_announcement_QR);
      if (ivAnnouncementQR == null) {
        id = R.id.iv_announcement_QR;
        break missingId;
      }

      ImageView ivPublisherTitleImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPublisherTitleImage);
      if (ivPublisherTitleImage == null) {
        id = R.id.ivPublisherTitleImage;
        break missingId;
      }

      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.player_view);
      if (playerView == null) {
        id = R.id.player_view;
        break missingId;
      }

      AppCompatTextView previewChannelCity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.preview_channel_city);
      if (previewChannelCity == null) {
        id = R.id.preview_channel_city;
        break missingId;
      }

      AppCompatTextView previewChannelCity1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.preview_channel_city1);
      if (previewChannelCity1 == null) {
        id = R.id.preview_channel_city1;
        break missingId;
      }

      AppCompatTextView previewChannelDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.preview_channel_description);
      if (previewChannelDescription == null) {
        id = R.id.preview_channel_description;
        break missingId;
      }

      ImageView previewChannelLiveIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.preview_channel_live_icon);
      if (previewChannelLiveIcon == null) {
        id = R.id.preview_channel_live_icon;
        break missingId;
      }

      AppCompatTextView previewChannelName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.preview_channel_name);
      if (previewChannelName == null) {
        id = R.id.preview_channel_name;
        break missingId;
      }

      AppCompatTextView previewChannelName1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.preview_channel_name1);
      if (previewChannelName1 == null) {
        id = R.id.preview_channel_name1;
        break missingId;
      }

      AppCompatTextView previewChannelSchedule = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.preview_channel_schedule);
      if (previewChannelSchedule == null) {
        id = R.id.preview_channel_schedule;
        break missingId;
      }

      AppCompatTextView previewEventDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.preview_event_description);
      if (previewEventDescription == null) {
        id = R.id.preview_event_description;
        break missingId;
      }

      AppCompatTextView previewEventDescription1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.preview_event_description1);
      if (previewEventDescription1 == null) {
        id = R.id.preview_event_description1;
        break missingId;
      }

      ImageView previewEventLiveIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.preview_event_live_icon);
      if (previewEventLiveIcon == null) {
        id = R.id.preview_event_live_icon;
        break missingId;
      }

      ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.preview_image);
      if (previewImage == null) {
        id = R.id.preview_image;
        break missingId;
      }

      Guideline previewOverlapGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.preview_overlap_guideline);
      if (previewOverlapGuideline == null) {
        id = R.id.preview_overlap_guideline;
        break missingId;
      }

      Guideline previewOverlapGuidelineNewgap = (Guideline) ViewBindings.findChildViewById(rootView, R.id.preview_overlap_guideline_newgap);
      if (previewOverlapGuidelineNewgap == null) {
        id = R.id.preview_overlap_guideline_newgap;
        break missingId;
      }

      Guideline previewOverlapGuidelineNewgapH = (Guideline) ViewBindings.findChildViewById(rootView, R.id.preview_overlap_guideline_newgap_h);
      if (previewOverlapGuidelineNewgapH == null) {
        id = R.id.preview_overlap_guideline_newgap_h;
        break missingId;
      }

      ImageView previewStationLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.preview_station_logo);
      if (previewStationLogo == null) {
        id = R.id.preview_station_logo;
        break missingId;
      }

      AppCompatTextView previewVodDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.preview_vod_description);
      if (previewVodDescription == null) {
        id = R.id.preview_vod_description;
        break missingId;
      }

      AppCompatTextView previewVodTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.preview_vod_title);
      if (previewVodTitle == null) {
        id = R.id.preview_vod_title;
        break missingId;
      }

      ImageView publisherImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.publisher_image);
      if (publisherImage == null) {
        id = R.id.publisher_image;
        break missingId;
      }

      AppCompatTextView txtAnnouncementDescription1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_announcement_description1);
      if (txtAnnouncementDescription1 == null) {
        id = R.id.txt_announcement_description1;
        break missingId;
      }

      AppCompatTextView txtAnnouncementTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_announcement_Title);
      if (txtAnnouncementTitle == null) {
        id = R.id.txt_announcement_Title;
        break missingId;
      }

      AppCompatTextView txtDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txtDescription);
      if (txtDescription == null) {
        id = R.id.txtDescription;
        break missingId;
      }

      AppCompatTextView txtQrInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txtQrInfo);
      if (txtQrInfo == null) {
        id = R.id.txtQrInfo;
        break missingId;
      }

      AppCompatTextView txtReleaseYear = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txtReleaseYear);
      if (txtReleaseYear == null) {
        id = R.id.txtReleaseYear;
        break missingId;
      }

      AppCompatTextView txtRemainingHours = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_remaining_hours);
      if (txtRemainingHours == null) {
        id = R.id.txt_remaining_hours;
        break missingId;
      }

      AppCompatTextView txtStartinEvent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_startin_event);
      if (txtStartinEvent == null) {
        id = R.id.txt_startin_event;
        break missingId;
      }

      // The three remaining lookups keep the plain View type with no cast, so only an absent id,
      // never the view's class, can make them fail.
      View viewGradientExo = ViewBindings.findChildViewById(rootView, R.id.viewGradientExo);
      if (viewGradientExo == null) {
        id = R.id.viewGradientExo;
        break missingId;
      }

      View viewGradientExoLEft = ViewBindings.findChildViewById(rootView, R.id.viewGradientExoLEft);
      if (viewGradientExoLEft == null) {
        id = R.id.viewGradientExoLEft;
        break missingId;
      }

      View viewSpace = ViewBindings.findChildViewById(rootView, R.id.viewSpace);
      if (viewSpace == null) {
        id = R.id.viewSpace;
        break missingId;
      }

      // Reached only when every lookup has succeeded; the arguments follow the constructor's
      // order, with channelPreviewerContainer passed both as the root and as its own field.
      return new ChannelPreviewBinding(channelPreviewerContainer, barrer, barrerAnn,
          channelPreviewBannerGuideline, channelPreviewerContainer, clEventtimer, clEventviews,
          clQrPoster, fel, flExoPlayer, flQR, glInsideQrAppApnnouncement,
          glInsideQrAppApnnouncementEnd, glInsideQrPreview, ivAnnouncementLogo, ivAnnouncementQR,
          ivPublisherTitleImage, playerView, previewChannelCity, previewChannelCity1,
          previewChannelDescription, previewChannelLiveIcon, previewChannelName,
          previewChannelName1, previewChannelSchedule, previewEventDescription,
          previewEventDescription1, previewEventLiveIcon, previewImage, previewOverlapGuideline,
          previewOverlapGuidelineNewgap, previewOverlapGuidelineNewgapH, previewStationLogo,
          previewVodDescription, previewVodTitle, publisherImage, txtAnnouncementDescription1,
          txtAnnouncementTitle, txtDescription, txtQrInfo, txtReleaseYear, txtRemainingHours,
          txtStartinEvent, viewGradientExo, viewGradientExoLEft, viewSpace);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message shows which layout id is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate must expect this NullPointerException whenever the layout lacks
    // any of the required ids; it carries the resource name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
