package com.zomato.library.locations.address.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The data of a location page row (a place, a section header, the search input): a title, a
 * subtitle, an icon at the right and the row's action.
 */
data class LocationSnippetData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable

/**
 * The row the location page's snippets share: a title over a subtitle, and an icon at the right.
 * A tap on the row calls [onContainerClicked], a tap on the right icon [onRightIconClicked].
 */
abstract class LocationSnippetBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    val rightIconView = ZIconFontTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(subtitleView)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightIconView)
        setOnClickListener { onContainerClicked() }
        rightIconView.setOnClickListener { onRightIconClicked() }
    }

    protected var locationData: LocationSnippetData? = null
        private set

    fun setData(data: LocationSnippetData?) {
        locationData = data
        bind(data)
    }

    protected fun bind(data: LocationSnippetData?) {
        AtomicViewUtils.setTextData(titleView, data?.title)
        AtomicViewUtils.setTextData(subtitleView, data?.subtitle)
        AtomicViewUtils.setIconData(rightIconView, data?.rightIcon)
    }

    protected abstract fun onContainerClicked()

    protected open fun onRightIconClicked() = onContainerClicked()
}
