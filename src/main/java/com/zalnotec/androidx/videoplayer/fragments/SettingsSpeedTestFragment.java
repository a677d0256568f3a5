package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.databinding.SpeedTestSettingsBinding;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Speed test page (settings tag 14): measures the round trip (ping), the download and the upload
 * rate against the server of the current connection, and shows the three figures.
 */
public class SettingsSpeedTestFragment extends Fragment {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final int UPLOAD_BYTES = 256 * 1024;
    public SpeedTestSettingsBinding binding;
    public SettingsFragmentActivity activity;
    public boolean running = false;

    public static SettingsSpeedTestFragment newInstance(String param1, String param2) {
        SettingsSpeedTestFragment fragment = new SettingsSpeedTestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SettingsFragmentActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SpeedTestSettingsBinding.inflate(inflater, container, false);
        binding.startButton.setOnClickListener(v -> startTest());
        return binding.getRoot();
    }

    public void startTest() {
        ConnectionInfoModel connection = activity.connectionInfo;
        if (running || connection == null || connection.getDomain_url() == null) {
            return;
        }
        running = true;
        binding.pingTextView.setText("-");
        binding.downloadTextView.setText("-");
        binding.uploadTextView.setText("-");
        String url = connection.getDomain_url();
        new BackgroundTask<Void, double[]>() {
            @Override
            public double[] process(Void... voids) {
                return measure(url);
            }

            @Override
            public void onResult(double[] result) {
                super.onResult(result);
                running = false;
                if (binding == null || result == null) {
                    return;
                }
                binding.pingTextView.setText(String.format(Locale.US, "%.0f ms", result[0]));
                binding.downloadTextView.setText(String.format(Locale.US, "%.2f Mbps", result[1]));
                binding.uploadTextView.setText(String.format(Locale.US, "%.2f Mbps", result[2]));
            }
        }.execute();
    }

    /**
     * Returns {ping in ms, download in Mbit/s, upload in Mbit/s}, or null when the server can't be
     * reached.
     */
    public static double[] measure(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        try {
            long start = System.nanoTime();
            try (Response response = client.newCall(new Request.Builder().url(url).head().build()).execute()) {
                response.code();
            }
            double ping = (System.nanoTime() - start) / 1e6;

            start = System.nanoTime();
            long bytes = 0;
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                InputStream in = response.body().byteStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes += read;
                }
            }
            double download = megabits(bytes, System.nanoTime() - start);

            start = System.nanoTime();
            RequestBody body = RequestBody.create(new byte[UPLOAD_BYTES], MediaType.parse("application/octet-stream"));
            try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
                response.code();
            }
            double upload = megabits(UPLOAD_BYTES, System.nanoTime() - start);
            return new double[]{ping, download, upload};
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static double megabits(long bytes, long nanos) {
        return nanos <= 0 ? 0 : bytes * 8 / 1e6 / (nanos / 1e9);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
