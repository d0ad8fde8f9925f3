package com.zomato.stubs

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL

class StubServerTest {

    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    private fun get(path: String): Pair<Int, String> {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        val code = connection.responseCode
        val stream = if (code < 400) connection.inputStream else connection.errorStream
        return code to stream.bufferedReader().readText()
    }

    @Test
    fun currentLocationIsTheNearestServedPlaceAndFailsOutsideEveryCity() {
        val (code, body) = get("v2/location/current?lat=12.97&lon=77.63")
        assertEquals(200, code)
        assertTrue(body, body.contains("\"entity_name\":\"Indiranagar\"") && body.contains("\"city_id\":4"))
        assertTrue(get("v2/location/current?lat=51.5&lon=-0.12").second.contains("\"status\":\"failed\""))
        assertEquals(400, get("v2/location/current?lat=north&lon=1").first)
    }

    @Test
    fun homeTabsFollowTheCityAndKeepOnlyATabTheCityHas() {
        val mumbai = get("v2/tabbed/home?lat=19.06&lon=72.83&tab_id=events_v2").second
        assertTrue(mumbai, mumbai.contains("\"city_id\":3") && mumbai.contains("\"selected_tab_id\":\"events_v2\""))
        val bengaluru = get("v2/tabbed/home?city_id=4&tab_id=events_v2").second
        assertTrue(bengaluru, bengaluru.contains("\"selected_tab_id\":\"home\"") && !bengaluru.contains("\"id\":\"events_v2\""))
        assertEquals(404, get("v2/nothing").first)
        assertEquals(listOf("GET v2/tabbed/home?lat=19.06&lon=72.83&tab_id=events_v2", "GET v2/tabbed/home?city_id=4&tab_id=events_v2",
            "GET v2/nothing"), server.requests())
    }
}
