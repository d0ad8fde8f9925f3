package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet

/**
 * The action button snippet: a button whose taps hand its click action to the interaction.
 */
open class ActionButtonSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null,
) : ButtonInteractionSnippet(context, attrs, defStyleAttr, interaction)
