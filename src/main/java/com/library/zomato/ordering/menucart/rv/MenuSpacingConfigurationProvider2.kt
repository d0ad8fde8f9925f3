/*
 * Tells, for a given position, whether the adapter item there is one of a fixed set of snippet
 * data types, and only that item's own type decides the result. The class is a one-argument Lambda
 * that also implements Function1<Int, Boolean>. An instance can therefore be passed to anything
 * that takes an (Int) -> Boolean and be applied position by position. It keeps no state beyond the
 * adapter, so each call reads the item afresh and follows later changes to the list.
 */
package com.library.zomato.ordering.menucart.rv

import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.V3ImageTextSnippetDataType73
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.ZRatingSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ZV2ResCardCarouselData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) declares an arity of one, matching the single Int parameter of invoke.
 */
internal class MenuSpacingConfigurationProvider2(private val adapter: UniversalAdapter) :
    Lambda<Boolean>(1), Function1<Int, Boolean> {
    override fun invoke(position: Int): Boolean {
        // No neighbouring items are consulted, unlike the spacing providers in this package. If
        // getItem yields null, every is-check below is false and the result is false.
        val currentItem = adapter.getItem(position)
        // The types are tested in one chain of is-checks joined by ||, so their order does not
        // change the result. Adding a type to the set means adding one more check. Subclasses of
        // any listed type also count, because is matches subtypes.
        return currentItem is V2ImageTextSnippetDataType1 || currentItem is V2ImageTextSnippetDataType19 ||
                currentItem is MultilineTextSnippetDataType1 || currentItem is ImageTextSnippetDataType28 ||
                currentItem is ZButtonItemRendererData || currentItem is ZV2ImageTextSnippetType70Data ||
                currentItem is ZV3ImageTextSnippetDataType12 || currentItem is ZV3ImageTextSnippetDataType45 ||
                currentItem is V3ImageTextSnippetDataType32 || currentItem is ZV3ImageTextSnippetDataType33 ||
                currentItem is ZV3ImageTextSnippetDataType57 || currentItem is ImageTextSnippetDataType35 ||
                currentItem is V2ImageTextSnippetDataType59 || currentItem is ZV2ResCardCarouselData11 ||
                currentItem is ZV2ResCardVideoData11 || currentItem is SnippetHeaderType4DataV2 ||
                currentItem is MultilineTextSnippetDataType11 || currentItem is V3ImageTextSnippetDataType54 ||
                currentItem is ZV3ImageTextSnippetDataType51 || currentItem is ZRatingSnippetType1Data ||
                currentItem is V3ImageTextSnippetDataType73
    }
}
