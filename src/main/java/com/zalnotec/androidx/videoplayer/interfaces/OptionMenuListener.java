package com.zalnotec.androidx.videoplayer.interfaces;

import android.app.Dialog;

/** The choices of a channel's option dialog: favourite, record, EPG; each gets the open dialog. */
public interface OptionMenuListener {
    void onFavClick(Dialog dialog);

    void onRecordClick(Dialog dialog);

    void onEpgClick(Dialog dialog);
}
