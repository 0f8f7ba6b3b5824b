package com.quaranix.messenger.android.modelsapi

import app.data.response.FileItem
import app.data.response.FileItemSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** A global search file hit read by its generated-form serializer: absent optional fields keep the model's defaults. */
class SearchHitSerializerTest {
    @Test
    fun fileHitKeepsDefaultsForAbsentFields() {
        val hit = Json.decodeFromString(FileItemSerializer, """{"id":"f1","name":null,"context":{"id":"s1",
            "target":{"name":"page","params":{"id":"s1"}}}}""")
        // "name" was sent as null and stays null; folder, title and date were absent and take their defaults.
        assertEquals(FileItem("f1", null, false, "", 0L, hit.context), hit)
        assertEquals(mapOf("id" to "s1"), hit.context!!.target.params)
        assertEquals("", hit.context!!.displayName)
    }
}
