package adapters;

import static org.junit.Assert.assertEquals;

import start.BareApplication;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The category rows of the archive and parental-control screens: the archive badge follows the
 * category's archive flag, the lock badge its parental lock (on the parental screen every row shows
 * lock or unlock), and a click reports the row it was on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BareApplication.class)
public class CategoryAdapterTest {
    private final List<Integer> clicked = new ArrayList<>();

    private static LiveChannelModel category(String name, boolean archived, boolean locked) {
        LiveChannelModel model = new LiveChannelModel();
        model.setCategory_name(name);
        model.setArchive(archived);
        model.setParental_control(locked);
        return model;
    }

    private RecyclerView show(boolean parentalScreen, List<BaseModel> items) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()) {
            @Override
            public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
                child.getLayoutParams().height = 100; // the cards fill their parent; give each a row
                super.measureChildWithMargins(child, widthUsed, heightUsed);
            }
        });
        list.setAdapter(new CategoryAdapter(list.getContext(), items, parentalScreen, new CategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onItemClick(CategoryAdapter.CategoryViewHolder holder, int position, View itemView) {
                clicked.add(position);
            }

            @Override
            public void onItemLongClick(CategoryAdapter.CategoryViewHolder holder, int position) {
            }
        }, null));
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private static CategoryAdapter.CategoryViewHolder row(RecyclerView list, int position) {
        return (CategoryAdapter.CategoryViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void badgesFollowArchiveAndLockAndClicksReportTheRow() {
        List<BaseModel> items = new ArrayList<>();
        items.add(category("News", true, false));
        items.add(category("Adults", false, true));

        RecyclerView archiveScreen = show(false, items);
        CategoryAdapter.CategoryViewHolder news = row(archiveScreen, 0);
        CategoryAdapter.CategoryViewHolder adults = row(archiveScreen, 1);
        assertEquals("News", news.getCategoryName().getText().toString());
        assertEquals(View.VISIBLE, news.getArchiveFrame().getVisibility());
        assertEquals(View.GONE, news.getParentLockFrame().getVisibility());
        assertEquals(View.GONE, adults.getArchiveFrame().getVisibility());
        assertEquals(View.VISIBLE, adults.getParentLockFrame().getVisibility());
        assertEquals(View.VISIBLE, adults.getParentLockIcon().getVisibility());

        adults.itemView.performClick();
        assertEquals(List.of(1), clicked);

        RecyclerView parentalScreen = show(true, items);
        CategoryAdapter.CategoryViewHolder unlocked = row(parentalScreen, 0);
        assertEquals(View.VISIBLE, unlocked.getParentLockFrame().getVisibility());
        assertEquals(View.VISIBLE, unlocked.getParentUnlockIcon().getVisibility());
        assertEquals(View.GONE, unlocked.getParentLockIcon().getVisibility());
        assertEquals(View.GONE, row(parentalScreen, 1).getParentUnlockIcon().getVisibility());
    }
}
