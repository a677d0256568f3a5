/*
 * An empty Fragment subclass; without an onCreateView override it supplies no view.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import androidx.fragment.app.Fragment;

public class RecordingFragment extends Fragment {
}
