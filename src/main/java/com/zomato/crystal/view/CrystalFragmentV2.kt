package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl

/**
 * The order tracking page's content: the order status the server gives, polled while the page is
 * shown. Arguments: [KEY_ORDER_ID] and [KEY_RES_ID].
 */
class CrystalFragmentV2 : Fragment() {

    companion object {
        const val KEY_ORDER_ID = "order_id"
        const val KEY_RES_ID = "res_id"

        @JvmStatic
        fun newInstance(args: Bundle?): CrystalFragmentV2 = CrystalFragmentV2().apply { arguments = args }
    }

    lateinit var viewModel: CrystalFragmentV2VMImpl
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val orderId = arguments?.get(KEY_ORDER_ID)?.toString()
        val resId = arguments?.get(KEY_RES_ID)?.toString() ?: ""
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CrystalFragmentV2VMImpl(orderId, resId) as T
        })[CrystalFragmentV2VMImpl::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crystal_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.crystal_status_title)
        val subtitle = view.findViewById<TextView>(R.id.crystal_status_subtitle)
        val error = view.findViewById<TextView>(R.id.crystal_error)
        val loader = view.findViewById<ProgressBar>(R.id.crystal_loader)
        viewModel.orderStatusLiveData.observe(viewLifecycleOwner) { header ->
            title.text = header?.title?.text
            subtitle.text = header?.subtitle?.text
        }
        viewModel.getErrorLiveData().observe(viewLifecycleOwner) { message ->
            error.text = message
            error.visibility = if (message == null) View.GONE else View.VISIBLE
        }
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { loading ->
            loader.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        error.setOnClickListener { viewModel.triggerApiCall(true, null) }
        if (savedInstanceState == null) viewModel.triggerApiCall(true, null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setPollingPaused(false)
    }

    override fun onPause() {
        viewModel.setPollingPaused(true)
        super.onPause()
    }
}
