/*
 * Holds the name of the UserCompact item set on the user snippet row and notifies observers of
 * each new item.
 */
package com.zomato.ui.android.nitro.snippets.user.data

import androidx.databinding.Bindable
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel
import com.zomato.zdatakit.userModals.UserCompact

/** A user snippet row: the user's name. */
class UserSnippetViewModel : ItemViewModel() {

    @get:Bindable
    var name: String? = null
        private set

    override fun setItem(item: Any?) {
        // An item that is not a UserCompact sets the name to null.
        name = (item as? UserCompact)?.name
        notifyChange()
    }
}
