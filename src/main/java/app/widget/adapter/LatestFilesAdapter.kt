package app.widget.adapter

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attachment.AttachmentTypeResolver
import app.content.LatestFiles
import app.content.actions.IntentNavigator
import app.databinding.AdapterItemLatestFilesBinding
import app.filedetails.FileInfo
import app.icons.IconUtils
import app.util.formatDate
import com.quaranix.messenger.android.io.persistence.data.FileDetails

/** The latest files widget's rows: name, size, date and type icon; a tap opens the file's details. */
class LatestFilesAdapter(private val navigator: IntentNavigator) : RecyclerView.Adapter<LatestFilesAdapter.FileViewHolder>() {

    private var files: List<FileDetails> = emptyList()

    fun setItems(latestFiles: LatestFiles?) {
        files = latestFiles?.files.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FileViewHolder(AdapterItemLatestFilesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file = files[position]
        with(holder.binding) {
            nameText.text = file.displayName ?: file.name
            sizeText.text = Formatter.formatFileSize(root.context, file.length ?: 0L)
            dateText.text = file.modified.formatDate()
            iconImage.setImageResource(IconUtils.resourceFor(AttachmentTypeResolver.fromMimeType(file.contentType), false))
            root.setOnClickListener {
                navigator.openFileDetails(FileInfo(file.id, file.parentId, file.senderId, file.displayName ?: file.name))
            }
        }
    }

    class FileViewHolder(val binding: AdapterItemLatestFilesBinding) : RecyclerView.ViewHolder(binding.root)
}
