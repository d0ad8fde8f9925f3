/*
 * Binds a payment options header for the dine checkout into a horizontal row: a title, then an
 * optional check box. setData stores the header in currentData, fills the title, and shows and
 * ticks the check box from the header's check box data. Taps on the box go to an
 * ActionClickListener built with this view.
 */
package com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import com.application.zomato.subscription.view.ActionClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import java.io.Serializable

/** The header of the dine checkout's payment options: a title and a check box (e.g. to pay with credits). */
data class ZDineCheckoutPayOptHeaderData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("checkbox") @Expose val checkBoxData: CheckBoxData? = null
) : UniversalRvData, Serializable

/** Shows a [ZDineCheckoutPayOptHeaderData]; a tap on the check box hands its action and the header to [interaction]. */
class ZDineCheckoutPayOptHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZDineCheckoutPayOptHeaderData> {

    interface Interaction {
        fun onCheckBoxClicked(clickAction: ActionItemData?, data: ZDineCheckoutPayOptHeaderData?)
    }

    /**
     * Only setData writes this, so it holds the last header bound, or null before any bind.
     */
    var currentData: ZDineCheckoutPayOptHeaderData? = null
        private set

    private val title = ZTextView(context)
    private val checkBox = CheckBox(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // A width of 0 with weight 1 lets the title take all the space the check box leaves.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(checkBox)
        checkBox.setOnClickListener(ActionClickListener(this, 9))
    }

    override fun setData(data: ZDineCheckoutPayOptHeaderData?) {
        currentData = data
        AtomicViewUtils.setTextData(title, data?.titleData)
        // GONE rather than INVISIBLE, so a header without a check box gives that space to the
        // title.
        checkBox.visibility = if (data?.checkBoxData == null) GONE else VISIBLE
        // Missing check box data and a null flag both leave the box unticked. Setting it on every
        // bind also clears a tick left by an earlier header.
        checkBox.isChecked = data?.checkBoxData?.isChecked == true
    }
}
