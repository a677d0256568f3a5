/*
 * Shows a description pager inside a fragment and resets it whenever the shared view model reports
 * a new selected category. The lifecycle methods must run in order: onCreateView inflates the
 * binding, onViewCreated attaches a ChannelPagerAdapter built on the child fragment manager, and
 * onActivityCreated gets the activity-scoped view model and starts observing. onDestroyView drops
 * the binding, so the view is not held after it is gone.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelFactory
import app.databinding.FragmentPreviewL19Binding
import netflix.pager.ChannelPagerAdapter
import viewmodel.ContentBrowserViewModel

class NetflixHomeFragment : Fragment() {
    private lateinit var mBrowserViewModel: ContentBrowserViewModel
    private var binding: FragmentPreviewL19Binding? = null

    /**
     * Non-null view of binding; it throws if read before onCreateView or after onDestroyView.
     */
    private val mBinding: FragmentPreviewL19Binding
        get() = binding!!

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        Log.e(TAG, "onActivityCreated: called")
        // Scoping to the activity means fragments in the same activity get the same
        // ContentBrowserViewModel; a detached fragment throws instead.
        val orNull = activity?.let {
            ViewModelProvider(
                it,
                ViewModelFactory.getInstance(it)
            )[ContentBrowserViewModel::class.java]
        } ?: throw Exception("Invalid Activity")
        mBrowserViewModel = orNull
        observeHomeContent()
    }

    private fun observeHomeContent() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so the
        // callback never reaches a cleared binding.
        mBrowserViewModel.selectedCategory.observe(viewLifecycleOwner) { homeContentType ->
            val descriptionPager =
                this.mBinding.homeDescriptionPager
            // The pager is nullable in the binding, so a layout without it makes this a no-op.
            descriptionPager?.run {
                Log.e(TAG, "HomeFragment check type=${homeContentType}" + " ------------------")
                // Every category change lands on index 1, the second page, before the adapter is
                // told its data changed.
                currentItem = 1
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = FragmentPreviewL19Binding.inflate(layoutInflater, viewGroup, false)

        return this.mBinding.root
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
        val descriptionPager = mBinding.homeDescriptionPager
        descriptionPager?.adapter =
            ChannelPagerAdapter(
                childFragmentManager
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val TAG = "NFHomeFragment"
    }
}
