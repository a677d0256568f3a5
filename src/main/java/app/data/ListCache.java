package app.data;

import com.zalnotec.androidx.videoplayer.models.BaseModel;

import java.util.ArrayList;

/**
 * Lists the live screens keep in memory between visits (recent items, categories, channels).
 * FetchDataActivity clears them after a reload so the screens read the database again.
 */
public class ListCache {
    public static boolean listsLoaded = false;
    public static ArrayList<BaseModel> recentItems;
    public static ArrayList<BaseModel> categoryItems;
    public static ArrayList<BaseModel> channelItems;
}
