/*
 * A chat form button that shows the text of the ButtonData given to it and keeps that data for
 * later reads. Its click handler is set once, at construction.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.application.zomato.brandreferral.view.MultiTargetClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A chat form's navigation button (next, back, submit); a tap hands its data to [listener]. */
class ChatFormButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    fun interface NavigationClickListener {
        fun onClick(buttonData: ButtonData?)
    }

    var listener: NavigationClickListener? = null

    init {
        // Registered once here, so every button gets this handler before any data is set.
        setOnClickListener(MultiTargetClickListener(this, 15))
    }

    /**
     * Written only by setData, so it holds the data whose text was last shown.
     */
    var buttonData: ButtonData? = null
        private set

    /**
     * Stores the data first, then shows its text; null data sets a null text, which leaves the
     * button blank.
     */
    fun setData(data: ButtonData?) {
        buttonData = data
        text = data?.text
    }
}
