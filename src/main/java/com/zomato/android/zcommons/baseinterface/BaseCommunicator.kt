package com.zomato.android.zcommons.baseinterface

/** A page that reloads after its filters changed. */
interface BaseCommunicator {
    fun reloadAfterFilterChange() {}
}
