/*
 * Hosts PurchaseFragment in fragment_container and logs a Purchase activity event each time the
 * activity is created.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.os.Bundle

import androidx.fragment.app.FragmentTransaction

import com.zalnotec.androidx.videoplayer.fragments.PurchaseFragment

import app.activity.BaseActivity
import app.common.Analytics2
import com.bigsmoke.main.player.R

class PurchaseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)

        val fragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()

        val distributeMain = PurchaseFragment()
        val fragmentName = PurchaseFragment::class.java.name

        // The fragment is tagged with its class name so that findFragmentByTag can look it up
        // later.
        transaction.replace(R.id.fragment_container, distributeMain, fragmentName)

        // Committing after state is saved would throw, so in that case the transaction is dropped
        // and the container stays empty.
        if (!fragmentManager.isStateSaved) {
            transaction.commit()
        }

        Analytics2.getInstance().logEvent("ACTIVITY ", "Purchase")
    }

}
