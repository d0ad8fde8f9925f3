/*
 * Shows a listing snippet with an extra right icon, bottom button and switch label, and declares
 * the Gson-named data it binds. The three views are created and attached once in init, where the
 * snippet, icon and switch also get their tap listeners. setData lets the base bind image, title
 * and subtitle first, then binds the icon, the button and the switch label from the same data. The
 * switch label gets a title only for a switch of exactly two items, and takes it from the first
 * applied one.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.zomato.reviewsFeed.feedback.snippets.viewholder.SnippetClickDispatcher
import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import java.io.Serializable

/**
 * Image text snippet v3 type 34: its image, title and subtitle with an icon and a bottom button; a tap on the
 * snippet, the icon or the button goes to the [interaction]. A two-item switch shows its applied item's title; a tap on
 * it hands the item that is not applied to the [interaction].
 */
class ZV3ImageTextSnippetType34 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ZV3ImageTextSnippetDataType34>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType34RightIconClicked(data: ZV3ImageTextSnippetDataType34?)

        fun onV3ImageTextSnippetType34BottomButtonClicked(data: ZV3ImageTextSnippetDataType34?)

        fun onV3ImageTextSnippetType34Clicked(data: ZV3ImageTextSnippetDataType34?)

        fun onV3ImageTextSnippetType34SwitchItemClicked(item: V3ImageTextType34SwitchItem, id: String?)
    }

    var interaction: Interaction? = null

    /**
     * This and snippetData are two names for the same bound data, null until the first setData.
     */
    val currentData get() = data

    val snippetData get() = data

    private val rightIcon = ZIconFontTextView(context)
    private val bottomButton = ZButton(context)
    private val switchView = ZTextView(context)

    /**
     * Listeners set here last for the view's whole life, since setData rebinds only content, apart
     * from the bottom button's listener.
     */
    init {
        addView(rightIcon)
        addView(bottomButton)
        addView(switchView)
        switchView.setOnClickListener(ClickDispatcher(this, 10))
        setOnClickListener(SnippetClickDispatcher(this, 14))
        rightIcon.setOnClickListener(SnippetClickListener(this, 12))
    }

    /**
     * super.setData runs first so the base stores the data and binds image, title and subtitle
     * before the extras. Null data passes null to every extra.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType34?) {
        super.setData(data)
        AtomicViewUtils.setIconData(rightIcon, data?.rightIcon)
        // Each bind builds a new button listener with type 6.
        AtomicViewUtils.setupButton(bottomButton, data?.bottomButton, CrystalVideoSnippetClickListener(this, 6))
        val items = data?.switchData?.items
        // Example: [A(isApplied=false), B(isApplied=true)] gives B's title. Two items whose
        // isApplied is null give null, because a null isApplied is not true. Three items fail
        // takeIf and also give null.
        AtomicViewUtils.setTextData(switchView, items?.takeIf { it.size == 2 }?.firstOrNull { it.isApplied == true }?.title)
    }
}

/**
 * Every field defaults to null, so a key missing from the payload leaves its field null.
 */
class ZV3ImageTextSnippetDataType34 : ListingSnippetData() {
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
    @Expose @SerializedName("id") val id: String? = null
    @Expose @SerializedName("switch_data") val switchData: V3ImageTextType34SwitchData? = null
}

/** The switch of [ZV3ImageTextSnippetDataType34]: its items, one of them applied. */
data class V3ImageTextType34SwitchData(
    @Expose @SerializedName("items") val items: List<V3ImageTextType34SwitchItem>? = null
) : Serializable

/** One item of a [V3ImageTextType34SwitchData]. */
data class V3ImageTextType34SwitchItem(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_applied") var isApplied: Boolean? = null
) : Serializable
