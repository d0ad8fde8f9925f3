package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.tabbed.fragment.ViewClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Crystal snippet type 5 (see [CrystalSnippetDataType5]): its title, and its subtitle while the
 * data says it is expanded. Taps and expand changes go to the [interaction].
 */
class CrystalSnippetViewType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CrystalSnippetDataType5> {

    interface Interaction {
        fun handleClickAction(clickAction: ActionItemData?)
        fun onExpandStateChanged(data: CrystalSnippetDataType5?, expanded: Boolean)

        /** Same as [onExpandStateChanged], under the name other click sites use. */
        fun onExpandToggled(data: CrystalSnippetDataType5?, expanded: Boolean) = onExpandStateChanged(data, expanded)
    }

    /** The [interaction], under the name other click sites use. */
    val listener: Interaction? get() = interaction

    /** The bound data, null before the first [setData]. */
    var data: CrystalSnippetDataType5? = null
        private set

    val currentData: CrystalSnippetDataType5? get() = data

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        setOnClickListener(ViewClickDispatcher(this, 23))
    }

    override fun setData(data: CrystalSnippetDataType5?) {
        this.data = data
        refreshView()
    }

    /** Redraws the snippet from its data, the expansion included. */
    fun refreshView() {
        AtomicViewUtils.setTextData(title, data?.title)
        refreshExpansion()
    }

    /** Shows the subtitle only while the data is expanded. */
    fun refreshExpansion() {
        if (data?.expanded == true) {
            AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        } else {
            subtitle.visibility = View.GONE
        }
    }
}
