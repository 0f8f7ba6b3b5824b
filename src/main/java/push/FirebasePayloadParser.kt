package push

import android.os.Bundle
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import com.squareup.moshi.JsonAdapter
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import com.google.firebase.messaging.RemoteMessage

class FirebasePayloadParser(private val firebasePayloadAdapter: JsonAdapter<FirebasePayload>) {

    /**
     * Parses a remote message to create a [FirebasePayload] instance
     */
    fun parseRemoteMessage(remoteMessage: RemoteMessage): FirebasePayload? {
        // Every value is tokenized as JSON, so "1" becomes a number and "{...}" becomes an object,
        // not a string.
        val jsonPayload = JSONObject()
        // Null values are skipped, and the key is then absent from the payload.
        remoteMessage.data.entries.map { (key, value) ->
            value?.let { jsonPayload.put(key, tokenizeValue(it)) }
        }
        val payload = jsonPayload.toString()
        // Returns null when the adapter yields null for the rebuilt JSON.
        return firebasePayloadAdapter.fromJson(payload)
    }

    /**
     * Parses notification extras to create a [FirebasePayload] instance.
     */
    fun parseExtras(extras: Bundle): FirebasePayload? {
        val jsonPayload = JSONObject()

        for (key in extras.keySet()) {
            // getString returns null for extras that are not strings, so those keys are dropped.
            val data = extras.getString(key)

            try {
                if (data != null) {
                    jsonPayload.put(key, tokenizeValue(data))
                }
            } catch (e: JSONException) {
                // A value that cannot be stored is logged and skipped, and parsing goes on with
                // the other keys.
                e.printStackTrace()
            }
        }

        val payload = jsonPayload.toString()
        return firebasePayloadAdapter.fromJson(payload)
    }

    private fun tokenizeValue(value: String): Any {
        return try {
            val tokener = JSONTokener(value)
            val parsed = tokener.nextValue()
            if (tokener.nextClean() == '\u0000') parsed else value
        } catch (e: JSONException) {
            value
        }
    }
}
