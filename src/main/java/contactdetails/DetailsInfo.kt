/*
 * Holds one contact field's key, label, value, optional icon, type, flags and options.
 */
package contactdetails

data class DetailsInfo(
    val key: String,
    val label: String,
    val value: String,
    val icon: Int?,
    val type: FieldType,
    val visible: Boolean,
    val immutable: Boolean,
    val options: Map<String, String?>?
)
