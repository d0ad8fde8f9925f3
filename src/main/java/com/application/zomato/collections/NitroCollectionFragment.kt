package com.application.zomato.collections

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.tabbed.data.TrackingData

/** The collections page of a home sub tab; it has no content yet, only its [TrackingData]. */
class NitroCollectionFragment : Fragment(R.layout.fragment_no_content) {
    companion object {
        const val TRACKING_DATA_BUNDLE_KEY = "TRACKING_DATA_BUNDLE_KEY"

        @JvmStatic
        fun newInstance(trackingData: TrackingData) = NitroCollectionFragment().apply {
            arguments = bundleOf(TRACKING_DATA_BUNDLE_KEY to trackingData)
        }
    }
}
