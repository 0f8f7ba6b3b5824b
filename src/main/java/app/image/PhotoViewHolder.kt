/*
 * Pairs one photo page's binding with the adapter that created it, so binding can reach that
 * adapter's loaders.
 */
package app.image

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoDetailsBinding

class PhotoViewHolder(val adapter: PhotoDetailsAdapter, val binding: PhotoDetailsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        const val DEFAULT_TYPE = 0
    }
}
