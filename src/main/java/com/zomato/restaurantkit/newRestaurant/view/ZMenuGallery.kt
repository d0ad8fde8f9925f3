/*
 * A full-screen activity that pages through a restaurant's menu images, one image per page.
 * onCreate reads everything from the intent extras: the restaurant id, the page to open on, the
 * image URLs, the button data and a secondary action. It then builds the pager over those URLs and
 * jumps to the chosen page. Both button handlers pass their action, together with this activity,
 * to ActionClickHelper.
 */
package com.zomato.restaurantkit.newRestaurant.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zimageloader.ZImageLoader
import java.io.Serializable

/**
 * A restaurant's menu, one image a page ([viewPager]), opened at [selectedPosition]. Its button
 * ([menuButtonData]) opens the restaurant's order menu (identifier 1) or runs [secondaryAction]
 * (identifier 3).
 */
class ZMenuGallery : BaseAppCompactActivity() {

    /** The gallery's button: which action it runs ([identifier]), whether it is "disabled", and its action. */
    class MenuButtonData(
        private val identifier: Int = 0,
        private val buttonType: String? = null,
        val clickAction: ActionItemData? = null
    ) : Serializable {
        fun getIdentifier(): Int = identifier
        fun getButtonType(): String? = buttonType
    }

    lateinit var viewPager: ViewPager
    var menuButtonData = MenuButtonData()
    var restaurantId: String = ""
    var secondaryAction: ActionItemData? = null
    var selectedPosition: Int = 0
    private var imageUrls: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_gallery)
        // With no extras at all, every field keeps its default, so the pager gets zero pages and
        // opens at position 0.
        intent.extras?.let { extras ->
            restaurantId = extras.getString(EXTRA_RES_ID).orEmpty()
            selectedPosition = extras.getInt(EXTRA_SELECTED_POSITION, 0)
            // A missing URL list gives an empty list, not null, so the adapter's count is simply
            // 0.
            imageUrls = extras.getStringArrayList(EXTRA_IMAGE_URLS).orEmpty()
            (extras.getSerializable(EXTRA_MENU_BUTTON) as? MenuButtonData)?.let { menuButtonData = it }
            // A missing extra, or one of another type, leaves secondaryAction null, and that null
            // is what onSecondaryButtonClicked then passes on.
            secondaryAction = extras.getSerializable(EXTRA_SECONDARY_ACTION) as? ActionItemData
        }
        viewPager = findViewById(R.id.menu_gallery_pager)
        // The adapter is set before the page is chosen because ViewPager ignores a current item
        // set while it has no adapter or no pages.
        viewPager.adapter = MenuPagesAdapter(imageUrls)
        openMenuPage(selectedPosition)
    }

    fun openMenuPage(position: Int) {
        // ViewPager clamps an index past the end to the last page: selectedPosition 5 with 3 URLs
        // opens page 2.
        viewPager.currentItem = position
    }

    fun openOrderMenu() {
        ActionClickHelper.handleActionItemData(menuButtonData.clickAction, activity = this)
    }

    fun onSecondaryButtonClicked() {
        ActionClickHelper.handleActionItemData(secondaryAction, activity = this)
    }

    fun closeGallery() = finish()

    private class MenuPagesAdapter(private val urls: List<String>) : PagerAdapter() {
        override fun getCount(): Int = urls.size

        // Each page object is the ImageView itself, as returned by instantiateItem, so an identity
        // check is enough.
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A fresh ImageView is made for each page, and destroyItem removes it again when the
            // pager drops that page.
            val image = ImageView(container.context)
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            ZImageLoader.loadImage(image, null, urls[position], null)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /**
     * The extra keys a caller must use when building this activity's intent.
     */
    companion object {
        const val EXTRA_RES_ID = "res_id"
        const val EXTRA_SELECTED_POSITION = "selected_position"
        const val EXTRA_IMAGE_URLS = "menu_image_urls"
        const val EXTRA_MENU_BUTTON = "menu_button_data"
        const val EXTRA_SECONDARY_ACTION = "secondary_action"
    }
}
