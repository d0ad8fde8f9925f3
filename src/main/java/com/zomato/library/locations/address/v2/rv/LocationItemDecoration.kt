/*
 * Sets the spacing around each row of the address list according to the type of the item the row
 * shows. LocationData rows are spaced by their type code, header rows get half spacing above and
 * below, and form fields get page-side horizontal padding with a full spacing gap below. Rows of
 * any other type, or lists whose adapter is not a UniversalAdapter, keep the offsets from the
 * superclass call, which in RecyclerView are zero.
 */
package com.zomato.library.locations.address.v2.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

class LocationItemDecoration(val topSpacing: Int, val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // If the adapter is not a UniversalAdapter, data is null and none of the branches below
        // match.
        val data = (parent.adapter as? UniversalAdapter)?.getItem(position)
        when (data) {
            is LocationData -> {
                // Type codes other than 1, 2 and 3 leave the rectangle as the superclass set it.
                when (data.type) {
                    // Worked example with topSpacing 24 and spacing 16: type 1 gets top 24 and
                    // bottom 8, type 2 gets top 4 and bottom 0, and type 3 gets top 8 and bottom
                    // 24.
                    1 -> {
                        outRect.top = topSpacing
                        outRect.bottom = spacing / 2
                    }

                    2 -> {
                        val fieldData = data as? AddressField
                        // Integer division rounds down, so a spacing of 6 gives a top of 1.
                        outRect.top = spacing / 4
                        outRect.bottom = if (fieldData?.identifier == "CompleteAddress") 0 else 0
                    }

                    3 -> {
                        outRect.top = spacing / 2
                        outRect.bottom = topSpacing
                    }
                }
            }

            is LocationHeaderV3Data -> {
                outRect.top = spacing / 2
                outRect.bottom = spacing / 2
            }

            is FormFieldDataType2 -> {
                // Only form fields get left and right insets, which come from the page-side
                // dimension resource.
                outRect.left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                outRect.right = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                outRect.bottom = spacing
            }
        }
    }
}
