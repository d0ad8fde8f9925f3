/*
 * Dismisses the sheet only while it is attached to an activity that is neither finishing nor
 * destroyed.
 */
package com.zomato.android.zcommons.genericbottomsheet

class ActivityDismissAction(private val sheet: BaseGenericBottomSheet) : Function0<Unit>
{
    override fun invoke()
    {
        if (!sheet.isAdded) return
        val activity = sheet.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            sheet.dismissSheet(true)
        }
    }
}
