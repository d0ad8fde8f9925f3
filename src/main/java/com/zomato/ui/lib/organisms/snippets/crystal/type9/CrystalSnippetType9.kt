package com.zomato.ui.lib.organisms.snippets.crystal.type9

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher

/**
 * Crystal snippet type 9: a snippet with a button; a tap on the button runs its action, or the
 * snippet's own when it has none, through [interaction]; a tap on the snippet itself runs its own
 * action (through [ClickDispatcher] type 3).
 */
class CrystalSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCrystalSnippetType9ButtonClicked(clickAction: ActionItemData?)
        fun onCrystalSnippetType9Clicked(clickAction: ActionItemData?)
    }

    var currentData: CrystalSnippetDataType9? = null

    /** The image on the right of the snippet. */
    val rightImageView: ImageView = ImageView(context).also { addView(it) }

    /** The share of the snippet's width the right image takes. */
    val imageWidthRatio: Float = 0.3f

    init {
        setOnClickListener(ClickDispatcher(this, 3))
    }
}

/** The data of crystal snippet type 9: its button, its own click action and the image on its right. */
data class CrystalSnippetDataType9(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null
) : BaseSnippetData()
