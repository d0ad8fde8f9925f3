package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

/** What a page's toolbar tells its page: the back icon and the toolbar's action were tapped. */
interface PageLevelToolbarCallback {
    fun onBackClicked()

    fun onToolbarActionClicked()
}
