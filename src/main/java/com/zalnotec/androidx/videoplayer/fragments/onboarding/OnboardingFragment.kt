/*
 * Configures an onboarding flow built on OnboardingSupportFragment. onCreate sets the button text
 * and a white arrow. Every page gets the same wide logo as its content, the app background
 * drawable behind it, no foreground and an empty description. When onboarding finishes, the host
 * activity is closed.
 */
package com.zalnotec.androidx.videoplayer.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bigsmoke.main.player.R
import androidx.core.content.ContextCompat

class OnboardingFragment : OnboardingSupportFragment() {

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): OnboardingFragment {
            val fragment = OnboardingFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setButtonText("Explore App")
        // requireActivity throws if the fragment is not attached, but by onCreate it already is.
        setArrowColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    override fun onPageChanged(newPage: Int, previousPage: Int) {
        super.onPageChanged(newPage, previousPage)
    }

    override fun createContentView(
        layoutInflater: LayoutInflater?,
        viewGroup: ViewGroup?,
        charSequence: CharSequence
    ): View? {
        // The title text in charSequence is ignored, so each page shows an identical logo.
        val icon = ImageView(requireActivity())
        icon.setImageResource(R.drawable.logo_wide)
        return icon
    }

    override fun createForegroundView(
        layoutInflater: LayoutInflater?,
        viewGroup: ViewGroup?
    ): Nothing? {
        return null
    }

    override fun createBackgroundView(
        layoutInflater: LayoutInflater?,
        viewGroup: ViewGroup?
    ): View {
        val view = View(getActivity())
        view.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.app_bg
        )
        return view
    }

    override fun onOnboardingFinished() {
        super.onOnboardingFinished()
        // Finishing the activity leaves the onboarding screen entirely rather than only popping
        // this fragment.
        requireActivity().finish()
    }

    override fun getDescription(pageIndex: Int): String {
        return ""
    }
}
