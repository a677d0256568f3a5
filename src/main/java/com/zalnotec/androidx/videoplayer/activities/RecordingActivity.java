/*
 * An activity with no behaviour of its own beyond what BaseActivity provides.
 */
package com.zalnotec.androidx.videoplayer.activities;

import app.activity.BaseActivity;

public class RecordingActivity extends BaseActivity {

}
