package app.reports

import app.comments.model.Labeled

/**
 * A timeline item offered in the options sheet, labelled by its id (the callbacks open or reload the item by it).
 */
data class ReportTarget(val id: String) : Labeled {

    override fun label(): String = id

}
