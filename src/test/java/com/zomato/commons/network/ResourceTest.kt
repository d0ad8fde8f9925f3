package com.zomato.commons.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResourceTest {

    @Test
    fun factoriesSetTheStatusAndKeepDataAndMessage() {
        assertEquals(Resource(Resource.Status.SUCCESS, "x", null), Resource.success("x"))
        assertEquals(Resource(Resource.Status.ERROR, 1, "boom"), Resource.error(1, "boom"))
        assertEquals(Resource.Status.ERROR, Resource.failed<Any>().status)
        assertEquals(Resource.Status.LOADING, Resource.loading(Resource.defaultData).status)
        assertNull(Resource.loading<String>().data)
    }

    @Test
    fun progressAndFailedAreLoadingAndError() {
        assertEquals(Resource.Status.LOADING, Resource.Status.PROGRESS)
        assertEquals(Resource.Status.ERROR, Resource.Status.FAILED)
    }
}
