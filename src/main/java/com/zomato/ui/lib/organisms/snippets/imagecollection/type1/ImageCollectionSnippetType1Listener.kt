/*
 * Callback that receives the click action of a tapped image collection container.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ImageCollectionSnippetType1Listener {
    fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?)
}
