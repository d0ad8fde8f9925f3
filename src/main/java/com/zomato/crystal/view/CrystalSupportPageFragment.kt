package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.brandreferral.view.MultiTargetClickListener
import com.zomato.crystal.viewmodel.CrystalViewModelApi

/**
 * The order tracking page's support page, over the tracking page ([CrystalFragmentV2]) whose view model
 * ([crystalViewModel]) runs its actions: a back button and the container of the support snippets.
 */
class CrystalSupportPageFragment : Fragment() {

    var crystalViewModel: CrystalViewModelApi? = null

    lateinit var supportContainer: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crystalViewModel = (parentFragment as? CrystalFragmentV2)?.viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crystal_support_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        supportContainer = view.findViewById(R.id.support_container)
        view.findViewById<View>(R.id.support_back).setOnClickListener(MultiTargetClickListener(this, 16))
    }

    fun onBackClicked() {
        activity?.onBackPressed()
    }

    /** Loads the tracking page again, with its loader when [showLoader]. */
    fun refreshPage(showLoader: Boolean) {
        crystalViewModel?.triggerApiCall(showLoader, null)
    }
}
