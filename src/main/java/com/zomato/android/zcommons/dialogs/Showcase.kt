/*
 * Builds a feature showcase dialog from the showcase_dialog layout, a drawable the caller
 * supplies, and a ShowcaseViewObject's title and subtitle; the caller shows it.
 */
package com.zomato.android.zcommons.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.application.zomato.R

/** A dialog showcasing a feature: its image over the [ShowcaseViewObject]'s texts; a tap outside closes it. */
object Showcase {

    @JvmStatic
    fun createDialog(context: Context, drawable: Drawable?, data: ShowcaseViewObject): Dialog =
        Dialog(context).apply {
            // The content has to be set first, because the findViewById calls below search it.
            setContentView(R.layout.showcase_dialog)
            setCanceledOnTouchOutside(true)
            findViewById<ImageView>(R.id.showcase_image).apply {
                setImageDrawable(drawable)
                // With no drawable the image view drops out of the layout, leaving only the texts.
                visibility = if (drawable == null) View.GONE else View.VISIBLE
            }
            findViewById<TextView>(R.id.showcase_title).text = data.title
            findViewById<TextView>(R.id.showcase_subtitle).text = data.subtitle
        }
}
