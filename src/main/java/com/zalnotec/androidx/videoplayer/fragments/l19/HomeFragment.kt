/*
 * Shows a ViewPager of channel previews and keeps it in step with the category chosen in a view
 * model shared with the activity. onCreateView sets the binding, onViewCreated attaches the pager
 * adapter, and onActivityCreated gets the view model and starts observing. Each emitted category
 * moves the pager to page 1 and refreshes its adapter.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import viewmodel.ViewModelFactory
import app.common.HomeContentType
import app.databinding.FragmentPreviewL19Binding
import ui.pager.ChannelPreviewPagerAdapter
import viewmodel.ContentBrowserViewModel

class HomeFragment : Fragment() {


    companion object{

        const val TAG = "HomeFragment"

         /**
          * Reads binding, so it must only run while _binding is set. If the layout has no pager,
          * it does nothing.
          */
         fun onBrowserTypeChanged(fragment: HomeFragment, type: HomeContentType?) {
            val homePager: ViewPager?  = fragment.binding.homeDescriptionPager
            if(homePager != null){
                Log.e( TAG,"HomeFragment check type=$type ------------------")
                homePager.currentItem = 1
                homePager.adapter?.apply {
                    notifyDataSetChanged()
                }
            }
        }
    }

    var _binding: FragmentPreviewL19Binding? = null

    val binding: FragmentPreviewL19Binding
        get() = _binding!!

    lateinit var mBrowserViewModel: ContentBrowserViewModel

    private fun observeViewModel() {

        // Tying the observer to viewLifecycleOwner stops callbacks once the view is destroyed.
        mBrowserViewModel.selectedCategory.observe(viewLifecycleOwner, Observer { hType ->
            onBrowserTypeChanged(this,hType)
        })

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        Log.e( TAG,"onActivityCreated: called")
        // Scoping to the activity shares one instance across its fragments. A null activity throws
        // instead.
        mBrowserViewModel = activity?.let {
            ViewModelProvider(it, ViewModelFactory.getInstance(it)).get(ContentBrowserViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        observeViewModel()
    }




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        _binding = FragmentPreviewL19Binding.inflate(inflater, container, false)
        return binding.root
    }





    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter uses childFragmentManager, so its pages are nested in this fragment.
        binding.homeDescriptionPager?.let { homePager ->
            homePager.adapter = ChannelPreviewPagerAdapter(childFragmentManager)
        }
    }



}
