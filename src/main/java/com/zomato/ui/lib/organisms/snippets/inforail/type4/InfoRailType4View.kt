package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Info rail type 4: its title and a right icon, whose tap hands the icon's action to the [listener]. */
class InfoRailType4View(context: Context, val listener: Interaction) : LinearLayout(context) {

    interface Interaction {
        fun onInfoRailType4RightIconClicked(clickAction: ActionItemData?)

        /** The rail itself was tapped. */
        fun onInfoRailType4Clicked(clickAction: ActionItemData)
    }

    var currentData: InfoRailType4Data? = null
        private set

    private val title = ZTextView(context)
    val rightIcon = ZIconFontTextView(context)

    init {
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightIcon)
        rightIcon.setOnClickListener(ImageTextClickListener(this, 10))
    }

    fun setData(data: InfoRailType4Data?) {
        currentData = data
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setIconData(rightIcon, data?.rightIcon)
    }
}

/** The data of info rail type 4: a listing row's title and tap, and its [rightIcon]. */
class InfoRailType4Data : ListingSnippetData() {
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null
}
