package events;

import com.zalnotec.androidx.videoplayer.models.BaseModel;

/**
 * Posted on the EventBus when an item is added to or removed from the favourites: the new state,
 * the item's position in the list that shows it (-1 or 0 when the poster has none) and the item.
 */
public class FavouriteEvent {
    private final boolean favourite;
    private final int position;
    private final BaseModel model;

    public FavouriteEvent(boolean favourite, int position, BaseModel model) {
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
