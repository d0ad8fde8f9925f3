package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The generic header a page shows above its list (e.g. a banner): a horizontal row of the header
 * data's items, made rows by the curation lambda and drawn by the horizontal renderers.
 */
class GenericHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The page's side of the header; no file says what it hears. */
    interface Interaction

    val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    private var curation: ((SnippetResponseData) -> List<UniversalRvData>)? = null

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setHorizontalViewRenderers(renderers: ArrayList<Any>) {
        recyclerView.adapter = UniversalAdapter(renderers)
    }

    fun setGenericHeaderInteraction(interaction: Interaction?) = Unit

    fun setCurationLambda(curation: (SnippetResponseData) -> List<UniversalRvData>) {
        this.curation = curation
    }

    /** Keeps [height] px clear above the rows. */
    fun setInsetHeight(height: Int) {
        setPadding(paddingLeft, height, paddingRight, paddingBottom)
    }

    /** Shows the rows the curation lambda makes of [data] (none without a lambda). */
    fun setHeaderData(data: SnippetResponseData?) {
        (recyclerView.adapter as? UniversalAdapter)?.setItems(data?.let { curation?.invoke(it) }.orEmpty())
    }

    /** The header is shown afresh: its rows start again from the first. */
    fun onAttachToWindow() {
        recyclerView.scrollToPosition(0)
    }
}
