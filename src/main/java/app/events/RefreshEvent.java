package app.events;

/**
 * Posted on the EventBus after a change that the screens showing channel lists and times must
 * redraw for (time zone, time format, favourites); subscribers take it as a plain signal.
 */
public class RefreshEvent {
}
