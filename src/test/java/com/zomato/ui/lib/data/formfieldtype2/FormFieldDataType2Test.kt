/*
 * Checks that a type-2 form parses each input field by its type key into the matching data class.
 * A type it does not know leaves formFieldData null rather than failing the whole parse.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.Gson
import com.zomato.ui.lib.data.textfield.TextFieldData
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FormFieldDataType2Test {

    @Test
    fun eachFieldParsesIntoTheClassOfItsTypeAndAnUnknownTypeIntoNothing() {
        val form = Gson().fromJson(
            """{"input_fields":[{"type":"text_field","text_field":{"id":"name"}},{"type":"no_such_field","no_such_field":{}}]}""",
            FormFieldDataType2::class.java
        )

        assertTrue(form.inputFields!![0].formFieldData is TextFieldData)
        // The unknown entry still gives a list element, only with no data.
        assertNull(form.inputFields!![1].formFieldData)
    }
}
