/*
 * Decides whether the adapter item at a position belongs to a set of snippet types. Some types
 * qualify only at position 0 or only after a particular predecessor. invoke reads the item at the
 * position and the one before it, then tests an ordered chain of conditions. Like
 * MenuSpacingConfigurationProvider2, it is a one-argument Lambda and a Function1<Int, Boolean>.
 */
package com.library.zomato.ordering.menucart.rv

import com.library.zomato.ordering.data.MenuPromoV2Data
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.ZRatingSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import kotlin.jvm.internal.Lambda

internal class MenuSpacingConfigurationProvider3(private val adapter: UniversalAdapter) :
    Lambda<Boolean>(1), Function1<Int, Boolean> {
    override fun invoke(position: Int): Boolean {
        val previousItem = adapter.getItem(position - 1)
        val currentItem = adapter.getItem(position)
        // The trailing if is the last operand of the || chain. A horizontal list whose first entry
        // is MenuPromoV2Data is judged only by the promo rule, never by the title or header test.
        // For example, a promo row at position 3 after a V2ImageTextSnippetDataType32 with a null
        // bgColor gives false.
        return currentItem is V2ImageTextSnippetDataType1
                || currentItem is V2ImageTextSnippetDataType59
                || currentItem is ZRatingSnippetType1Data
                || (currentItem is ZCarouselGalleryRvData && position == 0)
                || (currentItem is ImageTextSnippetDataType13 && position == 0)
                || if (currentItem is HorizontalListRvData && ListUtils2.getOrNull(0, currentItem.horizontalListItems) is MenuPromoV2Data) {
            position == 0 || (previousItem is V2ImageTextSnippetDataType32 && previousItem.bgColor != null)
        } else {
            // A title always counts. A header counts unless the item before it is an
            // EmptySnippetData, so a header at position 5 after an EmptySnippetData gives false.
            currentItem is TitleRvData || (currentItem is SnippetHeaderType4DataV2 && previousItem !is EmptySnippetData)
        }
    }
}
