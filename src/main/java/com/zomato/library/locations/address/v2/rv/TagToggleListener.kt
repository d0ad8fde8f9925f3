/*
 * Turns a click on a tag's toggle into a call on the holder's tagsInteraction. If the tag is
 * enabled, it passes the tag and the button's requested new state; otherwise it reports a click
 * made while the tag is disabled.
 */
package com.zomato.library.locations.address.v2.rv

import com.zomato.android.zcommons.legacyViews.ZUKToggleButton

class TagToggleListener(val holder: LocationTagItemVH) : ZUKToggleButton.ToggleButtonClickListener {
    override fun onToggleStateChanged(button: ZUKToggleButton?) {
        // not needed
    }

    override fun onToggleClicked(button: ZUKToggleButton?) {
        holder.tagItem?.let {
            // A null enabled value counts as disabled.
            if (it.enabled.value == true) {
                // The value checked == false is true only when a button is present and currently
                // unchecked, so a null button is passed as false.
                holder.tagsInteraction?.onTagClicked(it.addressTag, button?.checked == false)
            } else {
                holder.tagsInteraction?.onTagClickedWhileDisabled()
            }
        }
    }
}
