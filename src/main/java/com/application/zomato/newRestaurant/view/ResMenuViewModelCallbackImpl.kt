package com.application.zomato.newRestaurant.view

import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/**
 * How the menu page's view model runs its snippets' click actions: on the page ([listener], held
 * weakly, so the view model does not keep a destroyed page); once the page is gone they are dropped.
 */
class ResMenuViewModelCallbackImpl(listener: ResMenuViewModelImpl.ViewModelListener) : BaseSnippetInteractionProvider {
    private val listenerReference = WeakReference(listener)

    override fun handleClickActionEvent(actionItemData: ActionItemData?) {
        listenerReference.get()?.handleClickAction(actionItemData)
    }
}
