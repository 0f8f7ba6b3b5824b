/*
 * Binds a file search result row. The text views are filled from the entity's title, sender name
 * and modified date, and the icon comes from the attachment type resolved from the title's
 * extension.
 */
package app.search.adapter

import app.attachment.AttachmentTypeResolver
import app.databinding.GlobalSearchFileBinding
import app.extensions.cleanText
import app.extensions.formatDate
import app.icons.IconUtils
import image.loader.ContactImageLoader
import search.results.GlobalSearchEntityUiModel
import search.results.SearchFileEntity

class IconViewHolder(
    val binding: GlobalSearchFileBinding,
    imageLoader: ContactImageLoader,
) : UiModelViewHolder(binding.root) {

    override fun bindUiModel(uiModel: GlobalSearchEntityUiModel) {
        this.uiModel = uiModel

        // Other model types only update uiModel and leave the views as they were.
        if (uiModel is SearchFileEntity) {
            binding.fileName.text = uiModel.title.cleanText()
            binding.fileDate.text = uiModel.senderName.cleanText()
            binding.fileSize.text = uiModel.modified.formatDate()


            val attachmentType = AttachmentTypeResolver.fromExtension(uiModel.title)
            // The icon depends only on the title's extension, so files with the same extension get
            // the same icon.
            val iconResource = IconUtils.resourceFor(attachmentType, false)
            binding.fileIcon.setImageResource(iconResource)
        }
    }
}
