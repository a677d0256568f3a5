package callbacks;

import java.io.InputStream;

/**
 * Events of one movie or series info load (app.player.SeriesInfoLoader): showLoading when the
 * request starts, onTextResponse when a body arrives, then onMovieInfo or onSeriesInfo with the
 * parsed models, or onFailure (istrywithgetmethod: a retry by query string follows).
 */
public interface InfoLoadCallback {
    void showLoading();

    void onTextResponse(String response);

    void onStreamResponse(InputStream inputStream);

    void onMovieInfo(Object movieInfoModel);

    void onSeriesInfo(Object mediaInfoModel, Object seriesInfoModel);

    void onFailure(String error, int errorcode, boolean istrywithgetmethod);
}
