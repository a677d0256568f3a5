package events;

/** Posted on the EventBus when the watched state of an episode changed; the movie/series lists reload. */
public class CommonEvent {
}
