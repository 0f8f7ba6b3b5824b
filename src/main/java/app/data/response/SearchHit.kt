package app.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.SearchHit")
data class SearchHit<T : SearchItem>(val id: String, val type: String, val data: SearchItem)
