package com.zalnotec.androidx.videoplayer.interfaces;

import com.zalnotec.androidx.videoplayer.models.BaseModel;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Told after a favourite was added or removed: the list type, whether the whole list changed,
 * and the channel lists by category as they now stand.
 */
public interface RefreshListener {
    void onRefreshListener(String videoType, boolean isAll, LinkedHashMap<String, List<BaseModel>> channelCache);
}
