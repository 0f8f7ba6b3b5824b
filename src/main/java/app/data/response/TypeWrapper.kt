package app.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.TypeWrapper")
data class TypeWrapper<T : SearchItem>(
    val hits: List<T>,
    val total: Int
)
