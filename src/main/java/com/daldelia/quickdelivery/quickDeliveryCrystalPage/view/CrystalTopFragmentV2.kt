package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopBinding
import com.calvizo.calvizoCommonsKit.databinding.FragmentCrystalTopBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgSnippetHolder
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalFragmentV2VMImpl

/**
 * The top part of the quick-delivery tracking page ([CrystalFragmentV2] is its parent, whose view
 * model is [crystalViewModel]): the delivery background ([deliveryBgHolder]) and the header.
 */
class CrystalTopFragmentV2 : Fragment() {

    private var topBinding: CrystalTopBinding? = null

    @get:JvmName("getTopBinding")
    val binding: CrystalTopBinding get() = topBinding!!

    var deliveryBgHolder: DeliveryBgSnippetHolder? = null
        private set

    val crystalViewModel: CrystalFragmentV2VMImpl?
        get() = (parentFragment as? CrystalFragmentV2)?.takeIf { it.view != null }?.viewModel

    fun getBinding(): ViewBinding? = topBinding

    /** The page's view with its map layout; null while it has no view. */
    fun getViewBinding(): ViewBinding? = topBinding?.let { FragmentCrystalTopBinding.bind(it.root) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pageBinding = CrystalTopBinding.inflate(inflater, container, false)
        topBinding = pageBinding
        deliveryBgHolder = DeliveryBgSnippetHolder(pageBinding.deliveryBg)
        return pageBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        topBinding = null
        deliveryBgHolder = null
    }
}
