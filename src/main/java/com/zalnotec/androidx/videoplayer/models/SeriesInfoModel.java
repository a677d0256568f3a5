package com.zalnotec.androidx.videoplayer.models;

import java.util.ArrayList;

/** A series as get_series_info gives it: its name, its seasons and its episodes. */
public class SeriesInfoModel extends BaseModel {
    private String name;
    private ArrayList<Seasons> seasonList;
    private ArrayList<Episodes> episodesList;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public ArrayList<Seasons> getSeasonList() { return seasonList; }
    public void setSeasonList(ArrayList<Seasons> seasonList) { this.seasonList = seasonList; }
    public ArrayList<Episodes> getEpisodesList() { return episodesList; }
    public void setEpisodesList(ArrayList<Episodes> episodesList) { this.episodesList = episodesList; }

    /** One season: number, name, episode count, air date, overview and covers. */
    public static class Seasons extends BaseModel {
        private String id;
        private String name;
        private String season_number;
        private String episode_count;
        private String air_date;
        private String overview;
        private String cover;
        private String cover_big;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getSeason_number() { return season_number; }
        public void setSeason_number(String season_number) { this.season_number = season_number; }
        public String getEpisode_count() { return episode_count; }
        public void setEpisode_count(String episode_count) { this.episode_count = episode_count; }
        public String getAir_date() { return air_date; }
        public void setAir_date(String air_date) { this.air_date = air_date; }
        public String getOverview() { return overview; }
        public void setOverview(String overview) { this.overview = overview; }
        public String getCover() { return cover; }
        public void setCover(String cover) { this.cover = cover; }
        public String getCover_big() { return cover_big; }
        public void setCover_big(String cover_big) { this.cover_big = cover_big; }
    }

    /**
     * One episode: its stream id and container, the series and season it belongs to, its info
     * (plot, image, rating, running time…), the direct link OneStream gives, and whether the
     * user has watched it.
     */
    public static class Episodes extends BaseModel {
        private String id;
        private String series_id;
        private String series_name;
        private String category_id;
        private String episode_num;
        private String title;
        private String name;
        private String container_extension;
        private String custom_sid;
        private String added;
        private String season;
        private String direct_source;
        private String movie_image;
        private String plot;
        private String releasedate;
        private String rating;
        private String duration_secs;
        private String duration;
        private String bitrate;
        private String episodeLink;
        private boolean watched;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getSeries_id() { return series_id; }
        public void setSeries_id(String series_id) { this.series_id = series_id; }
        public String getSeries_name() { return series_name; }
        public void setSeries_name(String series_name) { this.series_name = series_name; }
        public String getCategory_id() { return category_id; }
        public void setCategory_id(String category_id) { this.category_id = category_id; }
        public String getEpisode_num() { return episode_num; }
        public void setEpisode_num(String episode_num) { this.episode_num = episode_num; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getContainer_extension() { return container_extension; }
        public void setContainer_extension(String container_extension) { this.container_extension = container_extension; }
        public String getCustom_sid() { return custom_sid; }
        public void setCustom_sid(String custom_sid) { this.custom_sid = custom_sid; }
        public String getAdded() { return added; }
        public void setAdded(String added) { this.added = added; }
        public String getSeason() { return season; }
        public void setSeason(String season) { this.season = season; }
        public String getDirect_source() { return direct_source; }
        public void setDirect_source(String direct_source) { this.direct_source = direct_source; }
        public String getMovie_image() { return movie_image; }
        public void setMovie_image(String movie_image) { this.movie_image = movie_image; }
        public String getPlot() { return plot; }
        public void setPlot(String plot) { this.plot = plot; }
        public String getReleasedate() { return releasedate; }
        public void setReleasedate(String releasedate) { this.releasedate = releasedate; }
        public String getRating() { return rating; }
        public void setRating(String rating) { this.rating = rating; }
        public String getDuration_secs() { return duration_secs; }
        public void setDuration_secs(String duration_secs) { this.duration_secs = duration_secs; }
        public String getDuration() { return duration; }
        public void setDuration(String duration) { this.duration = duration; }
        public String getBitrate() { return bitrate; }
        public void setBitrate(String bitrate) { this.bitrate = bitrate; }
        public String getEpisodeLink() { return episodeLink; }
        public void setEpisodeLink(String episodeLink) { this.episodeLink = episodeLink; }
        public boolean isWatched() { return watched; }
        public void setWatched(boolean watched) { this.watched = watched; }
    }
}
