/*
 * Supplies string parameters that fetchPayloadTokenForAiBot merges into its request.
 */
package com.library.zomato.chat

import java.util.HashMap

interface ChatParamsProvider {
    fun getParams() : HashMap<String, String>
}
