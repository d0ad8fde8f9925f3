package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A menu search suggestion row; no file gives it members. */
class MenuSearchAutoSuggestData : UniversalRvData
