/*
 * Provides a common base activity whose own layout wraps each subclass's content in an inner
 * frame, alongside window setup, analytics hooks and a static counter that onBackPressed reads.
 * onCreate must run before a subclass calls setContentView(int), because that override looks for
 * the frame inside the root that onCreate installs. The activity registers with AnalyticsManager
 * while started and unregisters on stop. A single RxJava timer held in disposable delays a focus
 * log by three seconds, and starting a new one or destroying the activity disposes the previous
 * one.
 */
package app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigsmoke.main.player.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import java.util.concurrent.TimeUnit;

import app.databinding.ActivityBaseBinding;
import app.common.AppConstants;
import app.common.NavigationUtil;
import app.common.Analytics2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String TAG = "BaseActivity";
    /**
     * Inflated once in onCreate; its root becomes the window content, which setContentView(int)
     * searches for the sub_layout frame and which also holds the background image returned by
     * getImageView.
     */
    public ActivityBaseBinding binding;
    public RemoteConfigModel remoteConfig;
    public FrameLayout subLayout;
    public BaseActivity activity;
    /**
     * Holds the pending focus-log timer; scheduleFocusLog replaces it and onDestroy disposes it,
     * so at most one timer is live per activity.
     */
    public Disposable disposable;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;

    @Override
    public void attachBaseContext(Context newBase) {
        // Passes the incoming context through NavigationUtil.applyLocale before the base attach,
        // so resource lookups from the start of the activity's life go through the returned
        // context.
        super.attachBaseContext(NavigationUtil.applyLocale(newBase));
    }

    public static void logFocus(Context mContext, Long sec) throws Exception {
        if (mContext != null) {
            try {
                // The casts assume an Activity context; any other Context throws
                // ClassCastException, which the catch below prints instead of letting it
                // propagate.
                Log.e("DASHBOARD OBSER:" + ((Activity) mContext).getLocalClassName() + ":::::" + mContext.getClass().getSimpleName()
                        , "checking curr focus: " + ((Activity) mContext).getCurrentFocus());
                UtilMethods.log("checking curr focus:", String.valueOf(((Activity) mContext).getCurrentFocus()));
                UtilMethods.log("checking curr focus:", String.valueOf(((Activity) mContext).getTaskId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UtilMethods.log("app1234_treeUri", "onActivityResult");
        // Only request code 3 is handled; the returned URI is stored as a string through the pref
        // manager, and a missing intent or missing URI leaves the stored value unchanged.
        if (requestCode == 3) {

            if (data != null) {
                Uri treeUri = data.getData();
                if (null != treeUri) {
                    UtilMethods.log("app1234_treeUri", "" + treeUri.toString());
                    MyApplication.getInstance().getPrefManager().setTreeUri(treeUri.toString());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        UtilMethods.log("adsfs123_showAds", "onBackPressed");
        UtilMethods.log("adsfs123_mInterstitialAd", String.valueOf(AppConstants.interstitialCount));
        // True when the count is a nonzero multiple of three and an interstitial is loaded, for
        // example after the third or sixth activity creation; zero is excluded explicitly because
        // 0 % 3 is also 0.
        if (AppConstants.interstitialCount != 0 && AppConstants.interstitialCount % 3 == 0 && interstitialAd != null) {
            UtilMethods.log("adsfs123_mInterstitialAd", "ifff");
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AnalyticsManager.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        NavigationUtil.applyLocale(this);
        binding = ActivityBaseBinding.inflate(getLayoutInflater());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        remoteConfig = MyApplication.getRemoteConfig();

        // The View overload is used here, not the overridden int overload, because that one
        // expects this root to be in place already.
        setContentView(binding.getRoot());
        // The cast requires activity_fade to inflate to a Fade; any other transition type throws
        // ClassCastException here.
        Fade transition = (Fade) TransitionInflater.from(this).inflateTransition(R.transition.activity_fade);
        getWindow().setEnterTransition(transition);
        AppCenter.start(getApplication(), "<APP_CENTER_APP_SECRET>", Analytics.class, Crashes.class);

        // Static counter shared by all subclasses, incremented once per activity creation and read
        // by onBackPressed.
        AppConstants.interstitialCount++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops a pending timer from calling logFocus after the activity is
        // destroyed.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregisterActivity in onStop, so the manager holds this activity only while
        // it is started.
        AnalyticsManager.getInstance().registerActivity(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsManager.getInstance().unregisterActivity();
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Content goes inside sub_layout rather than replacing the window content, so the base
        // layout around it stays; any earlier child is removed first.
        subLayout = findViewById(R.id.sub_layout);
        UtilMethods.log("view1234_frame", subLayout + "");
        // Inflated without a parent and then attached to the frame by addView.
        View contentView = inflater.inflate(layoutResID, null);
        subLayout.removeAllViews();
        subLayout.addView(contentView);
    }

    public ActivityBaseBinding getBinding() {
        return binding;
    }

    public ImageView getImageView() {
        return binding.imageBackground;
    }

    public void scheduleFocusLog(Context context) {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // The timer emits a single 0L after 3000 ms on the io scheduler; observing on the main
        // thread keeps the getCurrentFocus calls in logFocus on the UI thread.
        disposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(sec -> {
                    logFocus(context, sec);
                });
    }

    public void openLink(String link) {
        Analytics2.track(link, this);
    }
}
