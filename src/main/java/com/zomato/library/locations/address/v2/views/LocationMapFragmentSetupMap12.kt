/*
 * Shows the header banner above the map with its title as size-12 grey text, or hides the banner
 * when there is no title.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View

import com.application.zomato.R
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

internal class LocationMapFragmentSetupMap12(private val fragment: LocationMapFragment) : (HeaderInfo?) -> Unit {
    override fun invoke(info: HeaderInfo?) {
        // When the title is null the banner is hidden, but the title view keeps its previous text,
        // so showing it again requires a new non-null title.
        fragment.binding.mapTopInfo.visibility = if (info?.title != null) View.VISIBLE else View.GONE
        info?.title?.let { title ->
            AtomicViewUtils.bindTextData(
                fragment.binding.mapTopInfoTitle,
                ZTextData.Companion.create(12, title, colorRes = R.color.sushi_grey_700)
            )
        }
    }
}
