package com.library.zomato.ordering.smartmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.phoneverification.view.ClickDispatchListener
import com.library.zomato.ordering.databinding.FragmentSmartMenuBinding
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The smart (AR) menu of a restaurant: its dishes over the camera, the menu's floating button and a
 * back button. Dish data comes from the restaurant's cart ([cartRepo]).
 */
class SmartMenuFragment : BaseFragment() {

    var cartRepo: CartRepo? = null
    val repo: CartRepo? get() = cartRepo

    var menuFab: MenuFab? = null
    var fabButton: ZButton? = null

    /** The names of the menu's categories, by id. */
    val categoryNames = HashMap<String, String>()

    /** The page's views, looked up by the first-commit binding. */
    var binding: FragmentSmartMenuBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSmartMenuBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuFab = view.findViewById(R.id.menu_fab)
        fabButton = view.findViewById(R.id.fab_button)
        binding?.backButton?.setOnClickListener(ClickDispatchListener(this, 13))
    }

    fun getCategoryName(categoryId: String?): String? = categoryId?.let { categoryNames[it] }

    companion object {
        /** The floating button shows only while the menu has fab data. */
        @JvmStatic
        fun applyMenuFabData(data: MenuFabData?, fragment: SmartMenuFragment) {
            fragment.menuFab?.visibility = if (data != null) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun setupFabButton(fragment: SmartMenuFragment, data: MenuFabButtonData?) {
            val button = fragment.fabButton ?: return
            if (data == null) {
                button.visibility = View.GONE
                return
            }
            button.visibility = View.VISIBLE
            button.setButtonData(ButtonData().apply { text = data.text?.text })
        }
    }

    /** The page hosting the smart menu, told once the menu has loaded. */
    interface SmartMenuInteraction {
        fun onMenuLoaded()
    }

    var smartMenuInteraction: SmartMenuInteraction? = null

    val viewModel: SmartMenuViewModel? by lazy { ViewModelProvider(this)[SmartMenuViewModel::class.java] }

    /** The dishes listed under the scene. */
    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter? by lazy { UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>) }

    val menuViewModel: SmartMenuViewModel? get() = viewModel

    /** Rows changed in place: the host hears the menu is current again. */
    fun onItemsUpdated() {
        smartMenuInteraction?.onMenuLoaded()
    }

    /** The screen hosting the smart menu, which holds the menu's button. */
    interface MenuCommunicator {
        fun getMenuButton(): MenuFab?
    }

    var menuCommunicator: MenuCommunicator? = null

    /** The dish shown in the AR view: its place in [menuItems]. */
    var currentPosition: Int = 0
    var menuItems: List<MenuItemData>? = null
    var repository: SmartMenuRepository? = null
    var arThreeDViewHelper: ArThreeDViewHelper? = null

    /** The page hosting the smart menu, which runs the menu's actions (e.g. sharing a dish). */
    interface MenuInteraction {
        fun handleActionItem(actionItemData: ActionItemData)
    }

    var menuInteraction: MenuInteraction? = null

    @JvmName("requireMenuFab")
    fun getMenuFab(): MenuFab = menuFab!!
}
