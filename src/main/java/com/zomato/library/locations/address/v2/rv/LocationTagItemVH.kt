/*
 * Shows one address tag as a toggle button that can be bound to a new AddressTagWithSelection when
 * the view is reused. On each bind it detaches its two observers from the previous item's
 * LiveData, sets the title for both toggle states, and then reattaches the observers to the new
 * item using lifecycleOwner. Clicks go through TagToggleListener, which reads tagItem and calls
 * tagsInteraction. The lifecycle owner must be set before setData is called, otherwise the view
 * observes nothing.
 */
package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher5
import com.application.zomato.feedingindia.cartPage.view.CartEventObserver
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.viewmodels.TagsInteraction
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class LocationTagItemVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    @JvmField var tagsInteraction: TagsInteraction? = null,
    @JvmField var lifecycleOwner: LifecycleOwner? = null) : FrameLayout(ctx, attrs, defStyle), DataBindable<AddressTagWithSelection> {

    /**
     * The item that is currently bound; TagToggleListener reads it on every click.
     */
    @JvmField var tagItem: AddressTagWithSelection? = null
    @JvmField val toggleButton: ZUKToggleButton
    @JvmField var selectedObserver: CartEventObserver? = null
    @JvmField var enabledObserver: ObserverDispatcher5? = null

    /**
     * This setter and setTagsInteraction, further down, let a reused view get its owner and
     * interaction after it has been constructed.
     */
    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * The observers are created once, and the same instances are reused for every bind, which is
     * what lets removeObserver find them later.
     */
    init {
        val view = inflate(ctx, R.layout.layout_location_tag_item, this)
        toggleButton = view.findViewById(R.id.toggle_button)
        toggleButton.setToggleButtonClickListener(TagToggleListener(this))
        selectedObserver = CartEventObserver(this, 22)
        enabledObserver = ObserverDispatcher5(this, 20)
    }

    fun setTagsInteraction(tagsInteraction: TagsInteraction?) {
        this.tagsInteraction = tagsInteraction
    }

    override fun setData(atTagData: AddressTagWithSelection?) {
        // A null item keeps the previous binding as it is.
        if (atTagData == null) return
        // Detaching must happen before tagItem is reassigned; otherwise the old item's LiveData
        // would keep driving this reused view.
        selectedObserver?.let { tagItem?.selectedAddressTag?.removeObserver(it) }
        enabledObserver?.let { tagItem?.enabled?.removeObserver(it) }
        tagItem = atTagData
        // Both states get the same formatted title, so the label does not change when the button
        // is toggled.
        toggleButton.setText(tagItem?.addressTag?.title?.let { ListUtils2.formatTitle(it) })
        toggleButton.setSelectedText(tagItem?.addressTag?.title?.let { ListUtils2.formatTitle(it) })
        // Without a lifecycle owner nothing is observed, so the selection and enabled state are
        // not shown.
        lifecycleOwner?.let { owner ->
            selectedObserver?.let { observer: CartEventObserver ->
                tagItem?.selectedAddressTag?.observe(owner, observer)
                // The enabled stream is observed only when the selection observer exists. The grey
                // gradient is applied only when that stream cannot be observed, that is, when
                // enabledObserver, tagItem or enabled is null.
                enabledObserver?.let { enabledObserver: ObserverDispatcher5 ->
                    tagItem?.enabled?.observe(owner, enabledObserver) ?: toggleButton.setGradientColor(R.color.sushi_grey_400)
                } ?: toggleButton.setGradientColor(R.color.sushi_grey_400)
            }
        }
    }

    /** Same as [tagItem]. */
    val tagWithSelection: AddressTagWithSelection?
        get() = tagItem
}
