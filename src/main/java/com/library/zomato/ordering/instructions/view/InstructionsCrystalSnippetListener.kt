/*
 * Routes taps on crystal type 6 snippets to the instructions fragment's view model as a click
 * action. A null item passes a null action. The item-action and button callbacks do nothing.
 */
package com.library.zomato.ordering.instructions.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6Interaction

class InstructionsCrystalSnippetListener(private val fragment: InstructionsFragment) :
  CrystalSnippetType6Interaction {
  override fun onItemActionClick(data: ActionItemData?, item: CrystalSnippetDataType6?) {

  }

  override fun onCrystalSnippetType6Click(item: CrystalSnippetDataType6?) {
    fragment.viewModel?.handleClickAction(item?.clickAction)
  }

  override fun onPrimaryButtonClick(data: ActionItemData?) {
  }

  override fun onRightButtonClick(data: ActionItemData?) {
  }

  override fun onSecondaryButtonClick(data: ActionItemData?) {
  }

}
