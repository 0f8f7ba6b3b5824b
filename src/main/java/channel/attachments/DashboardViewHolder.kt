/*
 * Holds one image row's view binding, its owning AttachmentsAdapter and the Coil ImageLoader that
 * kind 0 reads.
 */
package channel.attachments

import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import app.databinding.ViewItemChannelFilesImageBinding

class DashboardViewHolder(
    val host: AttachmentsAdapter,
    val binding: ViewItemChannelFilesImageBinding,
    val coilImageLoader: ImageLoader
) : RecyclerView.ViewHolder(binding.root)
