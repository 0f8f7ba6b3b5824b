/*
 * Holds a document option's file and sender details; its label is fileId.
 */
package app.comments.model

data class DocumentMoreOption(val fileId: String, val senderId: String, val fileName: String?) : Labeled {

    override fun label(): String = fileId

}
