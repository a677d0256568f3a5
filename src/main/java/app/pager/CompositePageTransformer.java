/*
 * Chains page transformers into one, applying each to the same page and position in insertion
 * order, so later ones can overwrite view properties set by earlier ones.
 */
package app.pager;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public final class CompositePageTransformer implements ViewPager2.PageTransformer {

    public final List<ViewPager2.PageTransformer> transformers = new ArrayList<>();

    @Override
    public void transformPage(@NonNull View page, float position) {
        for (ViewPager2.PageTransformer transformer : transformers) {
            transformer.transformPage(page, position);
        }
    }

    public void removeTransformer(@NonNull ViewPager2.PageTransformer transformer) {
        transformers.remove(transformer);
    }

    /**
     * Duplicates are kept, so a transformer added twice runs twice per page.
     */
    public void addTransformer(@NonNull ViewPager2.PageTransformer transformer) {
        transformers.add(transformer);
    }

}
