package com.quaranix.messenger.android.modelsapi

import com.quaranix.messenger.android.io.model.receive.Category
import com.quaranix.messenger.android.io.model.receive.TokenResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The server models as Moshi reads and writes them: through the generated adapters of the first commit. */
class ModelsApiTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun tokenResponseRoundTripsThroughItsGeneratedAdapter() {
        val adapter = moshi.adapter(TokenResponse::class.java)
        assertEquals("GeneratedJsonAdapter(TokenResponse).nullSafe()", adapter.toString())
        val json = """{"access_token":"a1","refresh_token":"r1","token_type":"bearer","expires_in":3600,""" +
            """"scope":"all","tenant":"t1","unknown":{"x":[1,2]}}"""
        val token = adapter.fromJson(json)!!
        assertEquals(TokenResponse("a1", "r1", "bearer", 3600L, "all", "t1"), token)
        assertEquals(token, adapter.fromJson(adapter.toJson(token)))
    }

    @Test
    fun aMissingOrNullRequiredFieldIsRejected() {
        val adapter = moshi.adapter(TokenResponse::class.java)
        try {
            adapter.fromJson("""{"access_token":"a1","refresh_token":"r1","token_type":"bearer","expires_in":1,"scope":"s"}""")
            fail("tenant is required")
        } catch (e: JsonDataException) {
            assertTrue(e.message, e.message!!.contains("tenant"))
        }
        try {
            adapter.fromJson("""{"access_token":null}""")
            fail("access_token may not be null")
        } catch (e: JsonDataException) {
            assertTrue(e.message, e.message!!.contains("access_token"))
        }
    }

    @Test
    fun optionalFieldsOfAWrittenModelTakeTheirDefaults() {
        val adapter = moshi.adapter(Category::class.java)
        assertEquals(Category(id = "c1", name = null), adapter.fromJson("""{"id":"c1"}"""))
        assertNull(adapter.fromJson("{}")!!.id)
    }
}
