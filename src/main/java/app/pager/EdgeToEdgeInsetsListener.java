/*
 * Delivers window insets to each ViewPager2 page separately when the device or the app's target
 * SDK is below Android 11. The ViewPager2 first applies the insets itself, and whatever it leaves
 * unconsumed goes to every page view of its inner RecyclerView as a separate copy. The listener
 * then reports the insets as consumed.
 */
package app.pager;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public final class EdgeToEdgeInsetsListener implements OnApplyWindowInsetsListener {

    /**
     * Returns true only when the listener was installed, which needs the running platform or the
     * target SDK to be below Android 11.
     */
    public static boolean setUpEdgeToEdge(@NonNull ViewPager2 viewPager) {
        ApplicationInfo applicationInfo = viewPager.getContext().getApplicationInfo();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                || applicationInfo.targetSdkVersion < Build.VERSION_CODES.R) {
            // Only installed below Android 11 or for apps targeting below Android 11.
            ViewCompat.setOnApplyWindowInsetsListener(viewPager, new EdgeToEdgeInsetsListener());
            return true;
        } else {
            return false;
        }
    }

    @Override
    @NonNull
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v,
                                                  @NonNull WindowInsetsCompat insets) {
        ViewPager2 viewPager = (ViewPager2) v;
        WindowInsetsCompat unhandledInsets = ViewCompat.onApplyWindowInsets(viewPager, insets);
        if (unhandledInsets.isConsumed()) {
            return unhandledInsets;
        }

        ViewGroup recyclerView = (ViewGroup) viewPager.getChildAt(0); // ViewPager2 holds its RecyclerView as child 0
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child gets a fresh copy, so one page consuming or changing the insets cannot
            // alter what the next page receives.
            ViewCompat.dispatchApplyWindowInsets(
                    recyclerView.getChildAt(i), new WindowInsetsCompat(unhandledInsets));
        }

        return consumeInsets(unhandledInsets);
    }

    /**
     * Prefers the shared CONSUMED constant when it wraps a platform WindowInsets, and otherwise
     * consumes the system window and stable insets of the input.
     */
    public final WindowInsetsCompat consumeInsets(@NonNull WindowInsetsCompat insets) {
        WindowInsetsCompat edgeToEdge = WindowInsetsCompat.CONSUMED;
        if (edgeToEdge.toWindowInsets() != null) {
            return edgeToEdge;
        } else {
            return insets.consumeSystemWindowInsets().consumeStableInsets();
        }
    }
}
