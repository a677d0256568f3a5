package com.zalnotec.androidx.videoplayer.interfaces;

import com.zalnotec.androidx.videoplayer.models.BaseModel;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Told when a change to the channels (a favourite added or removed) is saved: the list screen takes the channel
 * cache handed here (group name to its channels) and shows its current group again.
 */
public interface RefreshListener {
    void onRefreshListener(String videoType, boolean isAll, LinkedHashMap<String, List<BaseModel>> channelCache);
}
