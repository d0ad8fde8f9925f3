package com.zomato.ui.atomiclib.utils.rv.data

/** Payload telling a row to show or hide its progress loader. */
data class ProgressLoaderPayload(val showLoader: Boolean)
