package com.application.zomato.tabbed.home

import com.library.zomato.commonskit.RetrofitProvider

/** The one [HomeRepo] of the app, shared by the home screen, its view model and its drawer. */
object HomeRepoProvider {

    private var repo: HomeRepo? = null

    @JvmStatic
    @Synchronized
    fun provideRepo(): HomeRepo =
        repo ?: HomeRepo(RetrofitProvider.createService(HomeApi::class.java)).also { repo = it }
}
