/*
 * Ignores its argument and posts a ContainerPostRunnable for the sheet to the bottom container, so
 * the runnable runs later rather than immediately.
 */
package com.zomato.android.zcommons.genericbottomsheet

class BottomContainerPostAction(private val sheet: BaseGenericBottomSheet) : Function1<Void?, Unit>
{
    override fun invoke(value: Void?)
    {
        sheet.bottomContainer.post(ContainerPostRunnable(sheet))
    }
}
