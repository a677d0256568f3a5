package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import start.BareApplication;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import app.common.PageType;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboards' left menu reports each focused page to the view model; the page only changes
 * once the focus rests there (a pause after the last move), and then the page's content is asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BareApplication.class)
public class ContentBrowserViewModelTest {
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void advance(long ms) {
        clock.advanceTimeBy(ms, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void focusedPageOpensAfterThePauseAndOnlyTheLastOfQuickMoves() {
        ContentBrowserViewModel model = new ContentBrowserViewModel();
        shadowOf(Looper.getMainLooper()).idle();
        model.get_searchVisible().setValue(true);

        model.selectItemNav(PageType.LIVE_TV);
        advance(200);
        model.selectItemNav(PageType.MOVIES);
        advance(ContentBrowserViewModel.CLICK_DELAY_MS - 1);
        // focus moved on before the pause was over: still on the start page
        assertEquals(PageType.HOME, model.getCurrentNav().getValue());

        advance(1);
        assertEquals(PageType.MOVIES, model.getCurrentNav().getValue());
        assertFalse(model.getSearchVisible().getValue());
        assertNull(model.getNavItem().getValue());

        advance(ContentBrowserViewModel.STANDARD_DELAY_MS);
        assertEquals(PageType.MOVIES, model.getNavItem().getValue());
    }
}
