package com.zalnotec.androidx.videoplayer.models;

/**
 * The details of a movie or series ("info" of get_vod_info / get_series_info, or the dashboard's
 * banner item): names, images, plot, people, release date, rating, running time, trailer and the
 * stream link of a movie when the server gives one.
 */
public class MediaInfoModel {
    private String name;
    private String poster_image;
    private String back_image;
    private String plot;
    private String casts;
    private String director;
    private String genre;
    private String release_date;
    private double rating;
    private String duration;
    private long duration_sec;
    private String youtube_id;
    private String tmdb_id;
    private String vodLink;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPoster_image() { return poster_image; }
    public void setPoster_image(String poster_image) { this.poster_image = poster_image; }
    public String getBack_image() { return back_image; }
    public void setBack_image(String back_image) { this.back_image = back_image; }
    public String getPlot() { return plot; }
    public void setPlot(String plot) { this.plot = plot; }
    public String getCasts() { return casts; }
    public void setCasts(String casts) { this.casts = casts; }
    public String getDirector() { return director; }
    public void setDirector(String director) { this.director = director; }
    public String getGenre() { return genre; }
    public void setGenre(String genre) { this.genre = genre; }
    public String getRelease_date() { return release_date; }
    public void setRelease_date(String release_date) { this.release_date = release_date; }
    public double getRating() { return rating; }
    public void setRating(double rating) { this.rating = rating; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public long getDuration_sec() { return duration_sec; }
    public void setDuration_sec(long duration_sec) { this.duration_sec = duration_sec; }
    public String getYoutube_id() { return youtube_id; }
    public void setYoutube_id(String youtube_id) { this.youtube_id = youtube_id; }
    public String getTmdb_id() { return tmdb_id; }
    public void setTmdb_id(String tmdb_id) { this.tmdb_id = tmdb_id; }
    public String getVodLink() { return vodLink; }
    public void setVodLink(String vodLink) { this.vodLink = vodLink; }
}
