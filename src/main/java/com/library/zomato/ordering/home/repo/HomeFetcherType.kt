package com.library.zomato.ordering.home.repo

/** The api a home list loads its page from; [HOME_API] is the home tabs' list page. */
enum class HomeFetcherType { HOME_API }
