/*
 * Keeps the bound ImageTextSnippetDataTypeCategoryGrid in data and shows its title. The tap
 * callback to interaction takes that same object, click action included, so setData must come
 * before the callback can carry anything but null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid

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

/** A category of a category grid; a tap goes to [interaction] with its data. */
class TypeCategoryGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    /**
     * Private setter: setData is the only writer, so the shown title and this object stay in step.
     */
    var data: ImageTextSnippetDataTypeCategoryGrid? = null
        private set

    private val titleView = ZTextView(context)

    init {
        addView(titleView)
    }

    fun setData(data: ImageTextSnippetDataTypeCategoryGrid?) {
        // this.data is needed here because the parameter shadows the property of the same name.
        this.data = data
        AtomicViewUtils.setTextData(titleView, data?.title)
    }

    interface Interaction {
        fun onTypeCategoryGridClicked(data: ImageTextSnippetDataTypeCategoryGrid?)
    }
}

class ImageTextSnippetDataTypeCategoryGrid(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable
