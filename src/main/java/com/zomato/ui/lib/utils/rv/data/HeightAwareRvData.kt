package com.zomato.ui.lib.utils.rv.data

/** A row whose laid-out height its list reads (e.g. to size the sheet that shows it). */
interface HeightAwareRvData
