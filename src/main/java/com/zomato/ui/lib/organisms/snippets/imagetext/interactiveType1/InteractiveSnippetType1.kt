package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.feedingindia.cartPage.view.SwitchClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Interactive snippet type 1: an image with a title and subtitle; a tap goes to [interaction]. */
class InteractiveSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleSubtitleView<InteractiveSnippetDataType1>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onInteractiveSnippetType1Clicked(data: InteractiveSnippetDataType1?)

        /** Told once the snippet's animation has been played, so it is not played again. */
        fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean)
    }

    fun onSnippetClicked() {
        interaction?.onInteractiveSnippetType1Clicked(data)
    }

    /** The snippet's animation, hidden until it is loaded and played. */
    val animationView = ZLottieAnimationView(context).apply { visibility = GONE }

    init {
        addView(animationView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(SwitchClickListener(this, 27))
    }

    val interactionListener: Interaction?
        get() = interaction

    val currentData: InteractiveSnippetDataType1?
        get() = data
}

/** The data of interactive snippet type 1. */
data class InteractiveSnippetDataType1(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData(), ImageTitleSubtitleData {
    /** Whether the snippet's animation has already been played. */
    var animationPlayed: Boolean = false
}
