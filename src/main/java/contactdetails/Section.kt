/*
 * Groups the detail fields shown under one named section.
 */
package contactdetails

data class Section constructor(
    val key: String,
    val name: String,
    val details: ArrayList<DetailsInfo>
)
