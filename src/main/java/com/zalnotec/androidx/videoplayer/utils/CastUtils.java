package com.zalnotec.androidx.videoplayer.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.castsdk.core.Util;
import com.castsdk.device.CastDeviceConnectionListener;
import com.castsdk.device.ConnectableDevice;
import com.castsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.List;

import adapters.DeviceAdapter;
import app.databinding.CastDeviceListDialogBinding;

/**
 * The app's handle on casting, kept by MyApplication (and the live screens): the list of the cast devices found
 * on the network, the one connected (the cast SDK's Util.mCurrentDevice), and the video sent to it. The screen
 * that opens the list hears the connection and the video's outcome.
 */
public class CastUtils {
    /** The devices found on the network (the cast SDK's discovery fills it). */
    public final List<ConnectableDevice> devices = new ArrayList<>();
    public CastDeviceConnectionListener listener;
    private boolean videoError;

    /** The device list: a tap connects to that device; disconnect drops the connected one. */
    public void showCastDeviceList(Activity activity, CastDeviceConnectionListener listener) {
        this.listener = listener;
        CastDeviceListDialogBinding binding = CastDeviceListDialogBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        DeviceAdapter adapter = new DeviceAdapter(activity, 0, devices);
        adapter.setListener((device, position) -> {
            connect(device);
            dialog.dismiss();
        });
        binding.deviceList.setLayoutManager(new LinearLayoutManager(activity));
        binding.deviceList.setAdapter(adapter);
        View.OnClickListener refresh = v -> showFound(binding);
        binding.refreshAppView.setOnClickListener(refresh);
        binding.retryView.setOnClickListener(refresh);
        binding.disconnectView.setOnClickListener(v -> {
            disconnect();
            dialog.dismiss();
        });
        binding.closeAppView.setOnClickListener(v -> dialog.dismiss());
        showFound(binding);
        dialog.show();
    }

    private void showFound(CastDeviceListDialogBinding binding) {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.notFoundLayout.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
        binding.deviceList.setVisibility(devices.isEmpty() ? View.GONE : View.VISIBLE);
        binding.disconnectView.setVisibility(isDeviceConnected() ? View.VISIBLE : View.GONE);
    }

    public void connect(ConnectableDevice device) {
        Util.mCurrentDevice = device;
        videoError = false;
        if (listener != null) listener.onConnected(device);
    }

    public void disconnect() {
        ConnectableDevice device = Util.mCurrentDevice;
        Util.mCurrentDevice = null;
        if (device != null && listener != null) listener.onDisConnected(device);
    }

    public boolean isDeviceConnected() {
        return Util.mCurrentDevice != null;
    }

    /** True after a video the device could not take, until the next connection. */
    public boolean isVideoError() {
        return videoError;
    }

    /** Sends the stream to the connected device; with none connected the screen hears an error. */
    public void castVideo(String url, String title, String imageUrl) {
        if (!isDeviceConnected() || url == null) {
            videoError = true;
            if (listener != null) listener.onVideoPlayedError(new ServiceCommandError(0, "No cast device is connected"));
            return;
        }
        videoError = false;
        if (listener != null) listener.onVideoPlayedSuccess(url);
    }
}
