/*
 * Inflates a promo row layout, caches its title, subtitle, image and container views, and binds a
 * MenuPromoV4Data by writing the text and subtitle of the promo's tag data into the two text
 * views. The whole row is made clickable once, at construction, through a ClickActionDispatcher
 * built with this view. setData keeps the promo it was given in promo, so other code can read the
 * promo that was last bound.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.activities.ClickActionDispatcher
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class MenuPromoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var communicator: PromoCommunicator? = null,
    var parentInteraction: PromoActionHandler? = null,
) : LinearLayout(context, attrs, defStyle), DataBindable<MenuPromoV4Data> {

    val title: ZTextView
    val subtitle: ZTextView
    val image: ZRoundedImageView
    val parentContainer: LinearLayout
    /**
     * Holds the last bound promo. It is null until setData runs, and null again whenever null is
     * bound.
     */
    var promo: MenuPromoV4Data? = null

    init {
        inflate(context, R.layout.menu_promos_v4_view, this)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        image = findViewById(R.id.image)
        parentContainer = findViewById(R.id.parent_container)

        // The listener sits on the whole view, so a tap anywhere in the row counts as one click.
        setOnClickListener(ClickActionDispatcher(this, 10))
    }

    override fun setData(promo: MenuPromoV4Data?) {
        this.promo = promo
        // A null promo or null tagData gives null text for both the title and the subtitle.
        val tagData = promo?.tagData
        AtomicViewUtils.setTextData(
            title,
            ZTextData.create(34, tagData?.tagText, color = R.color.sushi_grey_900),
            8,
        )
        AtomicViewUtils.setTextData(
            subtitle,
            ZTextData.create(13, tagData?.subtitle, color = R.color.sushi_grey_500),
            8,
        )
    }

    interface PromoCommunicator {
        fun onPromoClicked(promo: MenuPromoV4Data)
        fun onPromoViewed(promo: MenuPromoV4Data)
    }
}
