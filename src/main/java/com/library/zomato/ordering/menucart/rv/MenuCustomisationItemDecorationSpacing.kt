package com.library.zomato.ordering.menucart.rv

import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationV2Data
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationV2Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationBundledSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationGroupData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/*
 * The spacings [MenuCustomisationItemDecoration] picks, as the dining packages
 * list's ([DiningPackagesSpacing]): page side spacing left and right but for edge-to-edge rows, base
 * spacing below but for separators. The rows passed in are not read.
 */

/** The pill row between a section header and a text field. */
class MenuCustomisationItemDecoration1 : DiningPackagesSpacing(true, true)

/** A bundled dishes section. */
class MenuCustomisationItemDecoration2(data: MenuCustomisationBundledSectionData) : DiningPackagesSpacing(true, true)

/** The text field under the pills. */
class MenuCustomisationItemDecoration3 : DiningPackagesSpacing(true, true)

/** A single-choice group. */
class MenuCustomisationItemDecoration4(data: ChooseOneCustomisationV2Data) : DiningPackagesSpacing(true, true)

/** A many-choice group. */
class MenuCustomisationItemDecoration5(data: ChooseManyCustomisationV2Data, next: UniversalRvData?) : DiningPackagesSpacing(true, true)

/** A stepper group. */
class MenuCustomisationItemDecoration6(data: StepperCustomisationGroupData, next: UniversalRvData?) : DiningPackagesSpacing(true, true)

/** The text field under a section header. */
class MenuCustomisationItemDecoration7 : DiningPackagesSpacing(true, true)

/** The rail between an empty snippet and a separator: edge to edge. */
class MenuCustomisationItemDecoration8 : DiningPackagesSpacing(false, true)

/** A separator without side padding: edge to edge. */
class MenuCustomisationItemDecoration9(previous: UniversalRvData?) : DiningPackagesSpacing(false, false)

/** A separator. */
class MenuCustomisationItemDecoration10 : DiningPackagesSpacing(true, false)

/** A multiline text snippet. */
class MenuCustomisationItemDecoration11(previous: UniversalRvData?) : DiningPackagesSpacing(true, true)

/** The tab rail: edge to edge. */
class MenuCustomisationItemDecoration13 : DiningPackagesSpacing(false, true)

/** The nutritional info row. */
class MenuCustomisationItemDecoration15 : DiningPackagesSpacing(true, true)

/** A tooltip alert. */
class MenuCustomisationItemDecoration16 : DiningPackagesSpacing(true, true)

/** The dish header. */
class MenuCustomisationItemDecoration17 : DiningPackagesSpacing(true, true)

/** A pill rail. */
class MenuCustomisationItemDecoration18 : DiningPackagesSpacing(true, true)
