package com.quaranix.messenger.android.modelsapi

import app.data.response.FileItem
import app.data.response.FileItemSerializer
import app.data.response.GlobalSearchResponse
import app.data.response.WikiArticleItem
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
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

    @Test
    fun globalSearchResponseDecodesEachGroupWithItsItemSerializer() {
        val json = Json { ignoreUnknownKeys = true }
        val response = json.decodeFromString(GlobalSearchResponse.serializer(), """{"total":3,"result":{
            "file":{"total":2,"hits":[{"id":"f1","type":"file","data":{"id":"f1","context":null}}]},
            "wiki_article":{"total":1,"hits":[{"id":"w1","type":"wiki_article","data":{"id":"w1","context":null,
                "title":"Intro","target":{"name":"wiki","params":{"appId":"a1"}}}}]}}}""")
        assertEquals(3, response.total)
        assertEquals(FileItem("f1", "", false, "", 0L, null), response.result.file!!.hits.single().data)
        val wiki = response.result.wikiArticle!!.hits.single().data as WikiArticleItem
        assertEquals("Intro" to "a1", wiki.displayTitle to wiki.appId)
        assertNull(response.result.event)
        // a group without its required total fails instead of reading as 0
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(GlobalSearchResponse.serializer(), """{"total":0,"result":{"page":{"hits":[]}}}""")
        }
    }
}
