package events;

import com.zalnotec.androidx.videoplayer.models.BaseModel;

/**
 * Posted on the EventBus by the movie/series detail screen when its item is added to or removed
 * from the favourites: the new state, the item's position in the list the detail was opened from,
 * and the item, so that list can redraw that one row.
 */
public class FavoriteUpdateEvent {
    private final boolean favourite;
    private final int position;
    private final BaseModel model;

    public FavoriteUpdateEvent(boolean favourite, int position, BaseModel model) {
        this.favourite = favourite;
        this.position = position;
        this.model = model;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public int getPosition() {
        return position;
    }

    public BaseModel getModel() {
        return model;
    }
}
