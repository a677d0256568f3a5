package adapter;

import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's list of a season's episodes; the player lets go of it (dispose) before it opens
 * another stream.
 */
public class EpisodesAdapter {
    private final List<SeriesInfoModel.Episodes> episodes = new ArrayList<>();

    public void dispose() {
        episodes.clear();
    }
}
