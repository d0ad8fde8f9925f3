package com.zomato.android.zcommons.footer

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Gives a list the footer (type 2: logos at the end of the list) it shows after its last page. */
interface FooterProviderType2 : UniversalAdapter.FooterCallback
