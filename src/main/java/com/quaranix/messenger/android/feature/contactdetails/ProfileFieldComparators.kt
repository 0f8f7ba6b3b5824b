package com.quaranix.messenger.android.feature.contactdetails

import com.quaranix.messenger.android.io.model.receive.FieldResponse
import com.quaranix.messenger.android.io.model.receive.SectionResponse

/** Profile sections in their configured sortOrder. */
object SectionComparator : Comparator<SectionResponse> {
    override fun compare(a: SectionResponse, b: SectionResponse) = a.sortOrder.compareTo(b.sortOrder)
}

/** A section's fields in their configured order. */
object FieldComparator : Comparator<FieldResponse> {
    override fun compare(a: FieldResponse, b: FieldResponse) = a.order.compareTo(b.order)
}
