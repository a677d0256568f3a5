package com.zalnotec.androidx.videoplayer.models;

/**
 * Common type of the items that mixed lists hold (live channels, 24/7 channels, movies, series,
 * plugins), such as the search, favourites and history results. It adds no column to the
 * entities that extend it.
 */
public class BaseModel {
}
