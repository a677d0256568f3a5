package com.zalnotec.androidx.videoplayer.interfaces;

/**
 * Told when an operation (a dialog choice, a background job) starts, succeeds with its result or
 * fails with a message; the action code tells the caller which operation it was.
 */
public interface AsyncOperationListener<T> {
    void onStart(int action);

    void onSuccess(int action, T result);

    void onFailure(int action, String response);
}
