/*
 * Passes the click action of a tapped type 35 image-text snippet to the instructions fragment's
 * view model. A null item gives a null action.
 */
package com.library.zomato.ordering.instructions.view

import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetType35Interaction

class InstructionsImageTextListener(private val fragment: InstructionsFragment) :
  ImageTextSnippetType35Interaction {
  override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) {
    fragment.viewModel?.handleClickAction(item?.clickAction)
  }
}
