package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;
import java.util.HashMap;

public class FetchDataActivity extends BaseActivities.BaseActivity {

    public static boolean is247;
    public String baseUrl = "";
    public HashMap<String, String> categoryMap;


    /**
     * Static, so every task instance shares this flag, and each reads it when it finishes.
     */
    public static boolean authRetry;
    @SuppressLint("StaticFieldLeak")
    public class FetchDataTask extends AsyncTask<String, String, Void> {

        public HashMap<String, String> categoryMap;
        public boolean getRequest;
        public int errorCount = 0;
        public String errorMessage = "";

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // An empty progress value skips parsing and only shows an indeterminate bar with the
            // percentage text hidden.
            if(!progress[0].equalsIgnoreCase("")) {
                getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
                if (getProgressBar(FetchDataActivity.this) != null) {
                    getProgressBar(FetchDataActivity.this).setProgress(Integer.parseInt(progress[0]));
                }
                if (getMessageView(FetchDataActivity.this) != null) {
                    try {
                        getMessageView(FetchDataActivity.this).setText(Integer.parseInt(progress[0]) + "%");
                        // At 100 the percentage text is hidden again while the bar stays visible.
                        if (progress[0].equalsIgnoreCase("100")) {
                            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
                            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                            getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
                        }
                    }catch (Exception e){}
                }
            }else{
                getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                getMessageView(FetchDataActivity.this).setVisibility(View.GONE);
            }
        }

        public void fetchData(String playlist_url) {
            parseLiveTv(playlist_url,getActivityRef(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this),"","FetchDataActivity123_",categoryMap);
        }

        @Override
        public void onCancelled(Void result) {
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if(authRetry){
                // Run the fetch once more with the activity's category map as a GET request
                authRetry = false;
                new FetchDataTask(FetchDataActivity.this.categoryMap, true).execute(FetchDataActivity.this.baseUrl);
            }else{
                if(!is247) {
                    runPendingRefresh(FetchDataActivity.this);
                }
                // A count of zero shows errorMessage as a long toast and forwards false; any other
                // count forwards true.
                if (errorCount == 0) {
                    Toast.makeText(getActivityRef(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                    forwardResult(FetchDataActivity.this, false);
                } else {
                    // When is247 is set, runPendingUpdate runs instead of forwardRefresh, and
                    // runPendingRefresh above is skipped.
                    if(!is247) {
                        forwardRefresh(FetchDataActivity.this);
                    }else{
                        runPendingUpdate(FetchDataActivity.this);
                    }
                    forwardResult(FetchDataActivity.this, true);
                }
            }
        }

    }


}
