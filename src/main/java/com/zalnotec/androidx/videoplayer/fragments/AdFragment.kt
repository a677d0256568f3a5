package com.zalnotec.androidx.videoplayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bigsmoke.main.player.R

/**
 * A simple [Fragment] subclass.
 * Use the [AdFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AdFragment : Fragment() {
    /**
     * Both stay null when the fragment is created without arguments, because onCreate reads them
     * only from a non-null bundle.
     */
    private  var firstParam: String? = null
    private  var secondParam: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstParam = it.getString("param1")
            secondParam = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ad, container, false)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AdFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AdFragment().apply {
                // The values go in the arguments Bundle so the framework can hand them back when
                // it recreates the fragment. The keys must match the ones read in onCreate.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
