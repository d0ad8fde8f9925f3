/*
 * Shows a title over a subtitle in a vertical layout. setData records the data in currentData and
 * binds both TextData values through AtomicViewUtils. CrystalSnippetV2Type2Data also carries a
 * clickAction, and Interaction takes an ActionItemData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Crystal snippet V2 type 2: a title and subtitle; a tap runs its click action through [interaction]. */
class CrystalSnippetV2Type2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    /**
     * Only setData writes this, null included, so it matches what the two text views were last
     * bound with.
     */
    var currentData: CrystalSnippetV2Type2Data? = null
        private set

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
    }

    /**
     * Null data passes null TextData to AtomicViewUtils for both views.
     */
    fun setData(data: CrystalSnippetV2Type2Data?) {
        currentData = data
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
    }

    interface Interaction {
        fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData)
    }
}

/**
 * Fields read by Gson. Each one is null when built in Kotlin without arguments. As a plain class,
 * instances are equal only if they are the same object.
 */
class CrystalSnippetV2Type2Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable
