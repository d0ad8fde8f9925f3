package com.zomato.dining.search.view

/**
 * The search page for "v18" page configs ([DiningSearchV14Activity.PageConfig.pageType]); it keeps
 * the V14 page's behaviour.
 */
class DiningSearchV18Fragment : DiningSearchV14Fragment()
