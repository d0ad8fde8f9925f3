package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * What a generic bottom sheet shows, as the sheet observes it: the list, header, buttons, texts
 * and the loading or error overlay.
 */
interface BaseGenericBottomSheetVM : BaseCommonsKitViewModel {

    /** The data the sheet shows now: the one it opened with, or the one fetched from its URL. */
    val getBottomSheetData: GenericBottomSheetData?

    val pageContent: LiveData<List<UniversalRvData>>

    /** Position and payload of a list item to rebind. */
    val pageRvPayload: LiveData<Pair<Int, Any?>>

    val overlayLiveData: LiveData<NitroOverlayData>
    val headerDataLD: LiveData<GenericBottomSheetData.Header?>
    val bottomSheetConfigLD: LiveData<GenericBottomSheetData.BottomSheetConfigData?>
    val bottomsheetHeightRatioLD: LiveData<Double?>
    val bottomButtonLD: LiveData<ButtonData?>
    val bottomButton2LD: LiveData<ButtonData?>
    val horizontalBottomButtons: LiveData<GenericBottomSheetData.HorizontalBottomButtons?>
    val snackBarDataLD: LiveData<ZTextData?>
    val bottomTextLD: LiveData<ZTextData?>
    val bottomTextLD1: LiveData<ZTextData?>

    /** Fires when the sheet has no bottom button, so the list needs no room kept below it. */
    val fixRvMargin: LiveData<Boolean>

    val bottomButtonExists: Boolean
    val bottomButton2Exists: Boolean

    /** Shows [data]'s items, or fetches them from its api data URL when it has none. */
    fun loadBottomSheetContent(data: GenericBottomSheetData?)
}
