package com.application.zomato.newRestaurant.viewmodel

import androidx.arch.core.util.Function

/**
 * LiveData map step shared by several view models; [kind] selects how a value of [owner]'s source
 * is mapped. Only kind 5 is used (the address form's "load failed" flag), and it hands the
 * value on as it is.
 */
class ViewModelMapFunction(val owner: Any, val kind: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = input
}
