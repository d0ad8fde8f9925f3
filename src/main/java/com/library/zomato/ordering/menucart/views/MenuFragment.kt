package com.library.zomato.ordering.menucart.views

import android.content.Context
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.helpers.MenuRvInteraction
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.library.zomato.ordering.nitro.menu.MenuButton

/**
 * A restaurant's menu inside the menu and cart screen. [viewModel] holds the menu, the tab strip
 * lists its categories ([menuCategories]) and [communicator] is the screen hosting the page.
 */
class MenuFragment : Fragment() {

    /** What the menu page asks of the screen hosting it. */
    interface MenuCommunicator {
        fun onEventTriggered()
        fun hideFab()
    }

    lateinit var communicator: MenuCommunicator
    var viewModel: MenuViewModel? = null
    var menuRvInteraction: MenuRvInteraction? = null
    var menuCategories: List<MenuFab.FabListData>? = null

    /** While true, a tab the user picks is handed to [viewModel]. */
    var suppressTabCallbacks = false

    /** A picked tab waits for its snackbar. */
    var snackbarPending = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        communicator = context as MenuCommunicator
    }

    lateinit var menuFab: MenuFab

    /** The menu's checkout button, which opens the mini cart. */
    lateinit var menuButton: MenuButton

    /** Whether the AR view of the menu is shown over the page. */
    var isArFragmentShowing = false
}
