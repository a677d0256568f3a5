package events;

import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;

/** Posted on the EventBus when a channel row takes focus: its position in the list and the channel. */
public class ChannelFocusEvent {
    private final int position;
    private final LiveChannelModel channel;

    public ChannelFocusEvent(int position, LiveChannelModel channel) {
        this.position = position;
        this.channel = channel;
    }

    public int getPosition() {
        return position;
    }

    public LiveChannelModel getChannel() {
        return channel;
    }
}
