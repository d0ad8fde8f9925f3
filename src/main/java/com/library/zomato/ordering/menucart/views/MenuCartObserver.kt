/*
 * One observer class serves several fragments, and the kind given to the constructor decides how
 * the stored fragment and each emitted value are cast. Kind 0 shows a generic snippet dialog on a
 * cart full-page fragment. Kind 1 forwards customization data to the view model. Kind 2 writes an
 * error text, and kind 3 opens media selection or asks for login. Kind 4 applies accordion changes
 * to a search adapter, and any other kind passes a stepper payload to a tab fragment. Each branch
 * casts without checking, so the kind must match the fragment type, or onChanged throws
 * ClassCastException.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.application.zomato.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.rv.data.AccordionState
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.zomato.ui.atomiclib.utils.StepperPayload
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.TextViewUtils

class MenuCartObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val customizationFragment: CartFullPageFragment = fragment as CartFullPageFragment
                val data = t as GenericDialogData?
                if (data != null) {
                    // takeIf gives null when the fragment is not added, and the next check treats
                    // that as not ready to show anything.
                    val attachedFragment = customizationFragment.takeIf { it.isAdded }
                    // Showing a dialog through a finishing or destroyed activity's fragment
                    // manager would fail, so the emission is dropped in that case.
                    if (attachedFragment?.activity != null && !attachedFragment.activity!!.isDestroyed && !attachedFragment.activity!!.isFinishing) {
                        // The tag lookup stops a repeated emission from stacking a second dialog
                        // while one with this tag is still attached.
                        if (attachedFragment.childFragmentManager.findFragmentByTag("CartFullPageFragment") == null) {
                            val cartFullPageFragment = attachedFragment
                            // Fails if the communicator has not been initialized yet
                            androidx.compose.ui.CommunicatorRegistry.communicatorOrNull
                            // The new dialog is stored on the fragment's genericSnippetDialog
                            // field before show, so the fragment keeps a reference to the instance
                            // it displays.
                            cartFullPageFragment.genericSnippetDialog = GenericSnippetDialogFragment.newInstance(data, "ExampleApp")
                            cartFullPageFragment.genericSnippetDialog?.show(attachedFragment.childFragmentManager, "CartFullPageFragment")
                        }
                    }
                }
            }
            1 -> {
                val customizationFragment: ChangeCustomizationFragment = fragment as ChangeCustomizationFragment
                // The !! on data throws NullPointerException on a null emission; a null or blank
                // itemId is silently ignored.
                val data = t as CustomizationHelperData?
                if (!data!!.itemId.isNullOrBlank())
                    customizationFragment.getViewModel().handleCustomizationData(data)
            }
            2 -> {
                val customizationFragment: MenuCustomizationFragment = fragment as MenuCustomizationFragment
                // Each emission replaces the error view's text with this value, coloured with the
                // red resource.
                val data = t as TextData?
                TextViewUtils.setTextData(
                        customizationFragment.errorMsgView,
                        ZTextData.create(23, data, textColor = R.color.sushi_red_500)
                )
            }
            3 -> {
                (t as Void?)
                val menuFragment: MenuFragment = fragment as MenuFragment
                val hostActivity = menuFragment.activity
                if (hostActivity != null) {
                    // Logged-in users go straight to media selection; anyone else gets a login
                    // request with the custom post-login action instead.
                    if (CommonLib.isLoggedIn()) {
                        val bundle = Bundle()
                        val cartViewModelImpl = menuFragment.viewModel
                        val cartRepo = cartViewModelImpl?.menuRepo
                        // A missing view model or repo does not abort the flow: res_id falls back
                        // to 0 and res_name is null.
                        bundle.putInt("res_id", cartRepo?.resId ?: 0)
                        val cartViewModelImpl2 = menuFragment.viewModel
                        val cartRepo2 = cartViewModelImpl2?.menuRepo
                        bundle.putString("res_name", cartRepo2?.restaurantName)
                        bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                        hostActivity as Activity
                        val intent = Intent(hostActivity, SelectMediaActivity::class.java)
                        intent.putExtras(bundle)
                        // Starting from the fragment sends the result for request code 2331 back
                        // to the fragment's onActivityResult, not only to the activity's.
                        menuFragment.startActivityForResult(intent, 2331)
                    } else {
                        hostActivity as Activity
                        ZUtil.requestLogin(hostActivity, UserLoggedInAction.CUSTOM)
                    }
                }
            }
            4 -> {
                val menuSearchFragment = fragment as MenuSearchFragment
                val adapter = menuSearchFragment.adapter
                // A null emission throws here because of !!.
                val it = (t as MenuAccordionUpdateData?)!!
                when (it.state) {
                    AccordionState.ADD -> {
                        val dataList = it.dataList
                        // Items are inserted at the emitted position only when both the list and
                        // the adapter exist; otherwise the change is dropped.
                        if (dataList != null && adapter != null) {
                            adapter.addItems(it.position, dataList)
                        }
                    }
                    AccordionState.REMOVE -> {
                        val count = it.count
                        // With a null count, nothing is removed.
                        if (count != null) {
                            val intValue = count.toInt()
                            if (adapter != null) {
                                adapter.removeItems(it.position, intValue)
                            }
                        }
                    }
                    AccordionState.UPDATE -> {
                        val updateItemData = it.updateItemData
                        if (updateItemData != null && adapter != null) {
                            adapter.updateItem(it.position, updateItemData)
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // Every kind other than 0 to 4 lands here, so an unexpected kind is still cast as
                // a tab fragment.
                val tabbedFragment = fragment as MenuTabFragment
                val data = t as StepperPayload?
                if (data != null)
                    tabbedFragment.handleStepperPayload(data)
            }
        }
    }
}
