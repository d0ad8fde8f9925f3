package com.library.zomato.ordering.dine.commons.snippets.suborderHeader

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import java.io.Serializable

/** The header of one sub-order of a dine-in table's order; its items show while it is expanded. */
data class ZDineMenuSubOrderHeaderData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean = false
) : UniversalRvData, Serializable

/**
 * Shows a [ZDineMenuSubOrderHeaderData] with an arrow; a tap tells [interaction] (with the state
 * before the tap) and toggles the header between expanded and collapsed.
 */
class ZDineMenuSubOrderHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZDineMenuSubOrderHeaderData> {

    interface Interaction {
        fun onHeaderClicked(data: ZDineMenuSubOrderHeaderData, position: Int, isExpanded: Boolean)
    }

    var currentData: ZDineMenuSubOrderHeaderData? = null
        private set

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val arrow = ZTextView(context).apply { setText(R.string.ordering2_expand_arrow) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(arrow)
        setOnClickListener {
            currentData?.let {
                interaction?.onHeaderClicked(it, -1, it.isExpanded)
                it.isExpanded = !it.isExpanded
                updateExpandedState(it.isExpanded, false)
            }
        }
    }

    override fun setData(data: ZDineMenuSubOrderHeaderData?) {
        currentData = data
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
        updateExpandedState(data?.isExpanded == true, false)
    }

    /** Points the arrow up while [expanded], down otherwise; [animate] turns it rather than setting it. */
    fun updateExpandedState(expanded: Boolean, animate: Boolean) {
        val rotation = if (expanded) 180f else 0f
        if (animate) arrow.animate().rotation(rotation).start() else arrow.rotation = rotation
    }
}
