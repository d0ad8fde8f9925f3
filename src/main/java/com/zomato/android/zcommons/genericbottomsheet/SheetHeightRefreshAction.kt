/*
 * Decides whether a recycler view event should trigger the sheet's layout refresh. Dynamic sheets
 * are always skipped, and sheets with a bottom button are skipped unless the host context fixes
 * the sheet height.
 */
package com.zomato.android.zcommons.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener

class SheetHeightRefreshAction(private val sheet: BaseGenericBottomSheet) : Function1<RecyclerView, Unit>
{
    override fun invoke(recyclerView: RecyclerView)
    {
        // A dynamic-type sheet returns here before the host's height setting is checked.
        if(sheet.genericBottomSheetData?.type == BaseGenericBottomSheet.DYNAMIC_TYPE)
            return
        // A fixed sheet height always refreshes; otherwise bottom buttons skip the refresh
        if ((sheet.context as? BottomSheetListener)?.shouldFixSheetHeight() != true && (sheet.getViewModel()?.bottomButtonExists == true || sheet.getViewModel()?.bottomButton2Exists == true))
            return

        // This line is reached only by a non-dynamic sheet whose host fixes the height or that has
        // no bottom button.
        sheet.scheduleLayoutRefresh()
    }
}
