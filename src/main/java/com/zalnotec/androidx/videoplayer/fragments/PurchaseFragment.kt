package com.zalnotec.androidx.videoplayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.databinding.FragmentPurchaseBinding
import billing.BillingManager
import billing.ProductInfo
import com.bigsmoke.main.player.R
import com.zalnotec.androidx.videoplayer.MyApplication

/**
 * The screen PurchaseActivity shows: the plans (six months, yearly, lifetime) once the store is
 * ready, and restore, which reads the purchases again. A purchase found marks the app premium and
 * closes the screen; with none the premium flag is cleared and the user is told so.
 */
class PurchaseFragment : Fragment(), BillingManager.BillingErrorListener {
    private var binding: FragmentPurchaseBinding? = null
    private var billingManager: BillingManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentPurchaseBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.contentLoading.visibility = View.VISIBLE
            it.clPlansDetails.visibility = View.GONE
            it.llRestore.setOnClickListener { restorePurchases() }
        }
        billingManager = BillingManager(requireContext(), "", this).also { it.connect() }
    }

    override fun onBillingReady() {
        binding?.let {
            it.contentLoading.visibility = View.GONE
            it.clPlansDetails.visibility = View.VISIBLE
        }
    }

    override fun onBillingError(errorCode: Int, throwable: Throwable?) {
        binding?.contentLoading?.visibility = View.GONE
        context?.let { Toast.makeText(it, R.string.str_error_unknown, Toast.LENGTH_SHORT).show() }
    }

    /** Shows the store's price on the plan the product id names. */
    override fun onProductDetailsLoaded(productId: String, productDetails: ProductInfo) {
        val b = binding ?: return
        when {
            productId.contains("six", true) -> b.txtSixMonthPrice.text = productDetails.price
            productId.contains("year", true) -> b.txtYearlyPrice.text = productDetails.price
            productId.contains("life", true) -> b.txtLifeTimePrice.text = productDetails.price
        }
    }

    private fun restorePurchases() {
        val manager = billingManager ?: return
        manager.setPurchaseListener(object : BillingManager.PurchaseListener {
            override fun onPurchasesSuccess() {
                val purchased = manager.purchasedProducts.isNotEmpty() || manager.purchasedSubscriptions.isNotEmpty()
                MyApplication.getInstance().prefManager.setPurchaseStatus(purchased, "restore")
                if (purchased) {
                    activity?.finish()
                } else {
                    context?.let { Toast.makeText(it, R.string.str_no_purchase_to_restore, Toast.LENGTH_SHORT).show() }
                }
            }

            override fun onPurchasesFailed() {
                MyApplication.getInstance().prefManager.setPurchaseStatus(false, "onPurchasesError")
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
