package player;

import android.content.Context;
import android.view.View;

import com.quavetia.networking.ApiRequestTask;

import callbacks.ApiCallback;

/**
 * Fetches the remote config again (the login screens' "refresh DNS" buttons): a GET of the config
 * URL whose reply, still Base64-encoded enc_level times, goes to the callback's onResponse. The
 * callback (each fragment's DnsRefreshCallback or its own ApiCallback) decodes it, stores it and
 * updates the DNS list, then onSuccess or onError ends the request on the main thread.
 */
public class RemoteConfigLoader {

    public void load(Context context, String configUrl, ApiCallback callback, View progress) {
        ApiRequestTask task = new ApiRequestTask(context, ApiRequestTask.REQUEST_TYPE_GET, configUrl, progress, callback);
        // The encoded config is not JSON until the callback decodes it.
        task.setSkipJsonCheck(true);
        task.execute2();
    }
}
