/*
 * Picks spacing for rows of the menu item customisation list from the type of the adapter item at
 * a position and, for some rules, from the items before and after it. getSpacingConfiguration
 * reads the three items from the adapter on each call and walks an ordered when. The first
 * matching rule supplies one of two things. It is either a named configuration class, sometimes
 * given the current or a neighbouring item, or an inline SpacingConfiguration whose getters
 * resolve dimension resources only when they are called. Items that match no rule get null.
 */
package com.library.zomato.ordering.menucart.rv

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.library.zomato.ordering.data.groupTemplateTypes.NutritionalInfoViewData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationV2Data
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationV2Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationBundledSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationGroupData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.lib.atom.NitroToolTipAlertData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class MenuCustomisationItemDecoration(val adapter: UniversalAdapter) :
    SpacingConfigItemDecoration.SpacingConfigProvider {

    /**
     * The neighbours are read from adapter.items. An is-check on a null neighbour is false, so
     * rules that need that neighbour simply do not match.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val previousItem = ListUtils2.getOrNull(position - 1, adapter.items)
        val currentItem = ListUtils2.getOrNull(position, adapter.items)
        val nextItem = ListUtils2.getOrNull(position + 1, adapter.items)

        // Rule order settles overlaps. A pill row sitting between a section and a text field is
        // taken here, so it never reaches the pill rule further down that returns
        // MenuCustomisationItemDecoration18.
        return when {
            previousItem is MenuCustomisationSectionData
                    && currentItem is HorizontalPillRvData
                    && nextItem is TextFieldData -> MenuCustomisationItemDecoration1()

            currentItem is MenuCustomisationBundledSectionData -> MenuCustomisationItemDecoration2(
                currentItem
            )

            previousItem is HorizontalPillRvData && currentItem is TextFieldData -> MenuCustomisationItemDecoration3()

            // The choose-one, choose-many and stepper groups hand the item itself to their
            // configurations. The latter two also pass the next item, which may be null.
            currentItem is ChooseOneCustomisationV2Data -> MenuCustomisationItemDecoration4(currentItem)

            currentItem is ChooseManyCustomisationV2Data -> MenuCustomisationItemDecoration5(
                currentItem,
                nextItem
            )

            currentItem is StepperCustomisationGroupData -> MenuCustomisationItemDecoration6(
                currentItem,
                nextItem
            )

            // A text field that comes directly after a section, with no pill row between them,
            // lands here. MenuCustomisationItemDecoration3 above needs a pill row before the text
            // field.
            previousItem is MenuCustomisationSectionData && currentItem is TextFieldData -> MenuCustomisationItemDecoration7()

            previousItem is EmptySnippetData &&
                    currentItem is HorizontalRvData &&
                    nextItem is SeparatorItemData -> MenuCustomisationItemDecoration8()

            // Separators are split by side padding. One whose sidePadding equals 0 gets
            // MenuCustomisationItemDecoration9 along with the item before it, and any other value
            // reaches the next branch.
            currentItem is SeparatorItemData && currentItem.sidePadding == 0 -> {
                MenuCustomisationItemDecoration9(previousItem)
            }

            currentItem is SeparatorItemData -> {
                MenuCustomisationItemDecoration10()
            }

            currentItem is MultilineTextSnippetDataType1 -> {
                MenuCustomisationItemDecoration11(previousItem)
            }

            // A header gets sushi_spacing_base on both sides only when it follows a
            // TextSnippetType14Data, and 0 otherwise. It gets size_22 above and
            // sushi_spacing_micro below. previousItem is captured by this object, so the side
            // choice is fixed when it is built.
            currentItem is SnippetHeaderType4DataV2 -> {
                object : SpacingConfiguration {
                    override fun getLeftSpacing(): Int =
                        if (previousItem is TextSnippetType14Data) {
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        } else {
                            0
                        }

                    override fun getRightSpacing(): Int =
                        if (previousItem is TextSnippetType14Data) {
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        } else {
                            0
                        }

                    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.size_22)

                    override fun getBottomSpacing(): Int =
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                }
            }

            // A horizontal row whose first list entry is a MenuCustomisationTabRvData gets
            // MenuCustomisationItemDecoration13. A null list makes the check false. A horizontal
            // row between EmptySnippetData and a separator was already taken by
            // MenuCustomisationItemDecoration8.
            currentItem is HorizontalRvData &&
                    currentItem.horizontalListItems?.let { ListUtils2.getOrNull(0, it) } is MenuCustomisationTabRvData -> {
                MenuCustomisationItemDecoration13()
            }

            currentItem is TextSnippetType14Data -> {
                object : SpacingConfiguration {
                    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                    override fun getRightSpacing(): Int = Int.MIN_VALUE

                    /**
                     * A TextSnippetType14Data right after an EmptySnippetData, or after another
                     * TextSnippetType14Data, gets sushi_spacing_base on top. Any other predecessor
                     * gives only sushi_spacing_femto.
                     */
                    override fun getTopSpacing(): Int {
                        return if (previousItem is EmptySnippetData || previousItem is TextSnippetType14Data) {
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        } else {
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        }
                    }

                    /**
                     * A null next item gives size130 below. A SnippetConfigSeparatorType or a
                     * header gives sushi_spacing_femto, and anything else gives
                     * sushi_spacing_base. For example, with two text snippets in a row, the first
                     * gets base below and the second gets base above.
                     */
                    override fun getBottomSpacing(): Int =
                        if (nextItem == null)
                            ResourceUtils.getDimensionPixelOffset(R.dimen.size130)
                        else if (nextItem is SnippetConfigSeparatorType || nextItem is SnippetHeaderType4DataV2) {
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        } else {
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        }
                }
            }

            currentItem is NutritionalInfoViewData -> {
                MenuCustomisationItemDecoration15()
            }

            currentItem is NitroToolTipAlertData -> {
                MenuCustomisationItemDecoration16()
            }

            currentItem is MenuCustomisationHeaderData -> {
                MenuCustomisationItemDecoration17()
            }

            // Both type checks apply to the same object. Only an item that is both a
            // HorizontalPillRvData and a HorizontalListRvData, with a PillData as its first entry,
            // gets MenuCustomisationItemDecoration18.
            currentItem is HorizontalPillRvData &&
                    currentItem is HorizontalListRvData &&
                    ListUtils2.getOrNull(0, currentItem.horizontalListItems) is PillRenderer.PillData -> {
                MenuCustomisationItemDecoration18()
            }

            // A title sets only its top spacing, from sushi_spacing_base. The other sides return
            // Int.MIN_VALUE, as the right side of TextSnippetType14Data does above.
            currentItem is TitleRvData -> {
                object : SpacingConfiguration {
                    override fun getLeftSpacing(): Int = Int.MIN_VALUE

                    override fun getRightSpacing(): Int = Int.MIN_VALUE

                    override fun getTopSpacing(): Int =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    override fun getBottomSpacing(): Int = Int.MIN_VALUE
                }
            }

            else -> null
        }
    }
}
