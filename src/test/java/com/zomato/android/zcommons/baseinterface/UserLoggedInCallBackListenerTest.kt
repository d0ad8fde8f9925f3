package com.zomato.android.zcommons.baseinterface

import org.junit.Assert.assertEquals
import org.junit.Test

class UserLoggedInCallBackListenerTest {
    @Test
    fun onlyRegisteredPagesHearOfTheLogin() {
        var home = 0
        var drawer = 0
        val homePage = object : UserLoggedInCallBack { override fun userHasLoggedIn() { home++ } }
        val drawerPage = object : UserLoggedInListener { override fun userHasLoggedIn() { drawer++ } }
        UserLoggedInCallBackListener.register(homePage)
        UserLoggedInCallBackListener.register(homePage)
        UserLoggedInCallBackListener.register(drawerPage)
        UserLoggedInCallBackListener.unregister(drawerPage)

        UserLoggedInCallBackListener.notifyUserLoggedIn()

        assertEquals("registering twice still notifies once", 1, home)
        assertEquals(0, drawer)
        UserLoggedInCallBackListener.unregister(homePage)
    }
}
