package com.zalnotec.androidx.videoplayer.introScreen;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import builder.SlideBuilder;

import annotation.Nullable;

import content.ContextUtils;

import utils.CommonUtils;

/**
 * A fragment that represents a slide. The fragment is parameterizable with a background colour, a buttons colour,
 * an image, a title, a description and the permissions to request.
 */
public class SlideFragment extends ParallaxFragment {

	public static final String BACKGROUND_COLOR_KEY = "background_color";
	public static final String BUTTONS_COLOR_KEY = "buttons_color";
	public static final String IMAGE_KEY = "image";
	public static final String TITLE_KEY = "title";
	public static final String DESCRIPTION_KEY = "description";
	public static final String NEEDED_PERMISSION_KEY = "needed_permission";
	public static final String POSSIBLE_PERMISSION_KEY = "possible_permission";
	/**
	 * Request code passed with every permission request made by a slide.
	 */
	public static final int REQUEST_CODE_PERMISSIONS = 15621;
	public int backgroundColor;
	public int buttonsColor;
	public int imageResId;
	public ImageView imageView;
	public String title;
	public String description;
	public TextView titleView;
	public TextView descriptionView;
	public String[] neededPermissions;
	public String[] possiblePermissions;

	/**
	 * This static {@link Fragment} method is an helper to create a new {@link Fragment} with some parameters already set.
	 */
	public static SlideFragment newInstance(SlideBuilder slideBuilder) {
		// Values travel in the arguments Bundle so that they survive when Android re-creates the
		// fragment.
		SlideFragment slide = new SlideFragment();
		Bundle arguments = new Bundle();
		arguments.putInt(BACKGROUND_COLOR_KEY, slideBuilder.backgroundColor);
		arguments.putInt(BUTTONS_COLOR_KEY, slideBuilder.buttonsColor);
		arguments.putInt(IMAGE_KEY, slideBuilder.imageResId);
		arguments.putString(TITLE_KEY, slideBuilder.title);
		arguments.putString(DESCRIPTION_KEY, slideBuilder.description);
		arguments.putStringArray(NEEDED_PERMISSION_KEY, slideBuilder.neededPermissions);
		arguments.putStringArray(POSSIBLE_PERMISSION_KEY, slideBuilder.possiblePermissions);
		slide.setArguments(arguments);
		return slide;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_slide, container, false);

		titleView = rootView.findViewById(R.id.txt_title_slide);
		descriptionView = rootView.findViewById(R.id.txt_description_slide);
		imageView = rootView.findViewById(R.id.image_slide);
		// Must run after the views are looked up, because updateViews writes into them.
		readArguments();
		return rootView;
	}

	public static boolean isNonEmpty(String str) {
		return (str != null) && !str.isEmpty();
	}

	/**
	 * Works on a copy, so the caller's list is not changed. For example, ["a", null] becomes
	 * ["a"].
	 */
	public final String[] removeNulls(ArrayList<String> permissions) {
		List<String> permissionsList = new ArrayList<>(permissions);
		permissionsList.removeAll(Collections.singleton(null));
		return permissionsList.toArray(new String[permissionsList.size()]);
	}

	/**
	 * A null array, or null and empty names, count as granted. The method returns at the first
	 * permission not granted.
	 */
	public final boolean hasMissingPermissions(String[] pers) {
		if (pers != null) {
			for (String str : pers) {
				if (isNonEmpty(str))
					if (ContextUtils.checkSelfPermission(getContext(), str) != PackageManager.PERMISSION_GRANTED) {
						return true;
					}
			}
		}
		return false;
	}

	/**
	 * Retrieves the background colour of the slide.
	 * Feel free to override this function to set a different colour.
	 *
	 * @return the int value of the background colour.
	 */
	public int getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * Retrieves the buttons colour of the slide.
	 * Feel free to override this function to set a different buttons colour.
	 *
	 * @return the int value of the buttons colour.
	 */
	public int getButtonsColor() {
		return buttonsColor;
	}

	/**
	 * Checks if the policy is respected.
	 * @return true if the policy is respected, otherwise false.
	 */
	public boolean isPolicyRespected() {
		// Always true here. Subclasses override this to block leaving the slide.
		return true;
	}

	/**
	 * Checks if there are permissions to be granted.
	 * @return true if there are permissions to be granted, false otherwise.
	 */
	public boolean hasPermissionsToRequest() {
		boolean hasMissingPermissions = hasMissingPermissions(neededPermissions);
		// The possible permissions are only checked when every needed permission is already
		// granted.
		if (!hasMissingPermissions) hasMissingPermissions = hasMissingPermissions(possiblePermissions);
		return hasMissingPermissions;
	}

	/**
	 * Checks if there are missing needed permissions.
	 * @return true if there are missing permissions, false otherwise.
	 */
	public boolean hasNeededPermissions() {
		return hasMissingPermissions(neededPermissions);
	}

	/**
	 * Used to get the impassable message when a compulsory slide isn't granted
	 * @return the impassable message
	 */
	public String getImpassableMessage() {
		return getString(R.string.impassable_slide);
	}

	/**
	 * Used to read the parameters set with {@link #newInstance(SlideBuilder)}.
	 * The function also calls {@link #updateViews()} to update the views of the fragment.
	 */
	public void readArguments() {
		Bundle arguments = getArguments();
		// Requires arguments set by newInstance. Otherwise getArguments() is null and this call
		// throws.
		backgroundColor = arguments.getInt(BACKGROUND_COLOR_KEY);
		buttonsColor = arguments.getInt(BUTTONS_COLOR_KEY);
		// 0 means the slide has no image.
		imageResId = arguments.getInt(IMAGE_KEY, 0);
		title = arguments.getString(TITLE_KEY);
		description = arguments.getString(DESCRIPTION_KEY);
		neededPermissions = arguments.getStringArray(NEEDED_PERMISSION_KEY);
		possiblePermissions = arguments.getStringArray(POSSIBLE_PERMISSION_KEY);
		updateViews();
	}

	/**
	 * Used to update the views based on the parameters read.
	 */
	public final void updateViews() {
		titleView.setText(title);
		descriptionView.setText(description);
		// With no image, the image view keeps the visibility it has in the layout.
		if (imageResId != 0) {
			imageView.setImageDrawable(ContextUtils.getDrawable(getActivity(), imageResId));
			imageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Used to request the permissions that are not granted yet through {@link CommonUtils#requestAppPermissions}.
	 */
	public void requestPermissions() {
		// Collects only non-empty names that are not yet granted. A permission listed as both
		// needed and possible is added twice.
		ArrayList<String> permissionsToRequest = new ArrayList<>();
		if (neededPermissions != null) {
			for (String str : neededPermissions) {
				if (isNonEmpty(str))
					if (ContextUtils.checkSelfPermission(getContext(), str) != PackageManager.PERMISSION_GRANTED) {
						permissionsToRequest.add(str);
					}
			}
		}
		if (possiblePermissions != null) {
			for (String string : possiblePermissions) {
				if (isNonEmpty(string))
					if (ContextUtils.checkSelfPermission(getContext(), string) != PackageManager.PERMISSION_GRANTED) {
						permissionsToRequest.add(string);
					}
			}
		}
		String[] reqPermissions = removeNulls(permissionsToRequest);
		CommonUtils.requestAppPermissions(getActivity(), reqPermissions, REQUEST_CODE_PERMISSIONS);
	}

}
