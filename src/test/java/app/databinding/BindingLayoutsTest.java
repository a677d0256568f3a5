package app.databinding;

import static org.junit.Assert.assertSame;

import start.BareApplication;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.bigsmoke.main.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates one binding of each root family through its own inflate/bind and checks that a bound
 * field is the view its layout holds under the binding's id: a layout that lacks an id, or holds a
 * view of another class, fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BareApplication.class)
public class BindingLayoutsTest {

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void frameAndConstraintRootsBindTheirViews() {
        ActivityBaseBinding base = ActivityBaseBinding.inflate(inflater);
        assertSame(base.getRoot(), base.frameBase);
        assertSame(base.getRoot().findViewById(R.id.sub_layout), base.subLayout);

        DashBoardBinding dashBoard = DashBoardBinding.inflate(inflater);
        assertSame(dashBoard.getRoot().findViewById(R.id.bluePlayerView), dashBoard.bluePlayerView);
    }

    @Test
    public void customViewsAndScrollAndParallaxRootsBind() {
        FragmentDashboardEightBinding eight = FragmentDashboardEightBinding.inflate(inflater);
        assertSame(eight.getRoot().findViewById(R.id.ll_app_list), eight.llAppList);
        assertSame(eight.getRoot().findViewById(R.id.txttickertext), eight.txtTickerText);

        FragmentLiveFullScreenBinding live = FragmentLiveFullScreenBinding.inflate(inflater);
        assertSame(live.getRoot().findViewById(R.id.rvFullscreenChannel), live.rvFullscreenChannel);

        PopupHeaderBinding popup = PopupHeaderBinding.inflate(inflater);
        assertSame(popup.getRoot().findViewById(R.id.linear_home), popup.linearHome);

        FragmentSlideBinding slide = FragmentSlideBinding.inflate(inflater);
        assertSame(slide.getRoot(), slide.slideBackground);
    }

    @Test
    public void mergeAndIncludeLayoutsBind() {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        ActionWidgetGridViewL19Binding widgets = ActionWidgetGridViewL19Binding.inflate(inflater, parent);
        assertSame(parent.findViewById(R.id.widget_grid_view), widgets.widgetGridView);

        CyneRenFragmentBinding guide = CyneRenFragmentBinding.inflate(inflater);
        assertSame(guide.getRoot().findViewById(R.id.cyneren_day_filter), guide.cynerenDayFilter.getRoot());
        assertSame(guide.getRoot().findViewById(R.id.cyneren_current_date), guide.cynerenCurrentDate.getRoot());
    }
}
