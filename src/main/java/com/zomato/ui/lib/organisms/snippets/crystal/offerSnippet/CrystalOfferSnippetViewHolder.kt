package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * An offer (coupon) shown on the order tracking page: its image, title and subtitle, and its
 * description while expanded. A tap opens or closes it and tells the [listener].
 */
class CrystalOfferSnippetViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: CrystalOfferSnippetListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CrystalOfferSnippetData> {

    var data: CrystalOfferSnippetData? = null
        private set

    /** The bound [data], as some screens call it. */
    val offerSnippetData: CrystalOfferSnippetData? get() = data

    /** The bound offer's id (its identification data), for tracking. */
    val snippetId: String? get() = data?.identificationData?.id

    /** Height (px) of the offer's image, which stands above the card. */
    val imageViewHeight: Int = resources.getDimensionPixelSize(R.dimen.size_44)

    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context).apply { setTextViewType(TITLE_TYPE) }
    private val subtitleView = ZTextView(context).apply { setTextViewType(SUBTITLE_TYPE) }
    private val descriptionView = ZTextView(context).apply { setTextViewType(SUBTITLE_TYPE) }

    init {
        orientation = VERTICAL
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, imageViewHeight))
        addView(titleView)
        addView(subtitleView)
        addView(descriptionView)
        setOnClickListener { toggle() }
    }

    override fun setData(data: CrystalOfferSnippetData?) {
        this.data = data
        AtomicViewUtils.setImageData(imageView, data?.imageData)
        AtomicViewUtils.setTextData(titleView, data?.titleData)
        AtomicViewUtils.setTextData(subtitleView, data?.subtitleData)
        AtomicViewUtils.setTextData(descriptionView, data?.descriptionData)
        if (data?.isExpanded != true) descriptionView.visibility = View.GONE
    }

    private fun toggle() {
        val current = data ?: return
        current.isExpanded = !(current.isExpanded ?: false)
        listener?.onExpandCollapseTriggered(current)
        listener?.onCrystalOfferSnippetToggleStates(current)
        setData(current)
    }

    companion object {
        private const val TITLE_TYPE = 34
        private const val SUBTITLE_TYPE = 12

        /** Rebinds [view] with its own data once a deferred change to that data is done. */
        @JvmStatic
        fun runDeferredUpdate(view: CrystalOfferSnippetViewHolder) = view.setData(view.data)
    }
}
