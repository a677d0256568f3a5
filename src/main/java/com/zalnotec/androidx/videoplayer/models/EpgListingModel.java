package com.zalnotec.androidx.videoplayer.models;

import java.util.Date;

/**
 * A programme of the guide as the channel overlay shows it: its title and description, its start and stop, the
 * moment it was read (now, for the progress bar) and the start and stop as display times.
 */
public class EpgListingModel {
    private final String title;
    private final String description;
    private final Date start;
    private final Date stop;
    private final Date now;
    private final String startActualTime;
    private final String stopActualTime;

    public EpgListingModel(String title, String description, Date start, Date stop, Date now,
                           String startActualTime, String stopActualTime) {
        this.title = title;
        this.description = description;
        this.start = start;
        this.stop = stop;
        this.now = now;
        this.startActualTime = startActualTime;
        this.stopActualTime = stopActualTime;
    }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public Date getStart() { return start; }
    public Date getStop() { return stop; }
    public Date getNow() { return now; }
    public String getStartActualTime() { return startActualTime; }
    public String getStopActualTime() { return stopActualTime; }
}
