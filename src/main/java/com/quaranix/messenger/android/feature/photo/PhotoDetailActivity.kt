/*
 * Full-screen horizontal pager over the images passed in the intent, titled with the current
 * position, with a share action. The image list and the start position are read lazily from extras
 * whose keys are string resources, and onCreate hands the whole list to the adapter once. The
 * share item passes the current image to the view model, whose results return through
 * shareLiveData and are opened by an observer that reads sharingManager. An empty list shows an
 * error toast and closes the screen once the translated text arrives.
 */
package com.quaranix.messenger.android.feature.photo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.attachments.AttachmentOpener
import app.auth.event.ActivityInjector as BaseActivity
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityPhotoDetailBinding
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import gallery.PhotoDetailHost
import app.image.PhotoDetailsAdapter
import javax.inject.Inject
import app.di.StorageComponentHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import app.observe.SwitchObserver

class PhotoDetailActivity : BaseActivity(R.layout.activity_photo_detail, 3), PhotoDetailHost {

    private val viewModel: PhotoDetailsViewModel by viewModels()
    /**
     * A missing or null extra gives an empty list, which onCreate treats as an error.
     */
    private val images by lazy {
        intent.getSerializableExtra(getString(R.string.photo_detail_extra_images)) as ArrayList<ImageSource>? ?: ArrayList()
    }
    /**
     * Defaults to the first image when the extra is missing.
     */
    private val initialPosition by lazy {
        intent.getIntExtra(getString(R.string.photo_detail_extra_initial_position), 0)
    }
    private val adapter by lazy { PhotoDetailsAdapter(this) }
    val binding by viewBinding(ActivityPhotoDetailBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen finishes only when the translated text is delivered, so the setup below still
        // runs for an empty list.
        if (images.isEmpty()) {
            viewModel.somethingWentWrongText.observe(this, Observer {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                finish()
            })
        }

        // Share results open the prepared file (SwitchObserver kind 20).
        viewModel.shareLiveData.observe(this, SwitchObserver(this, 20))

        // Any event refreshes the title from the pager's current item, counted from 1.
        viewModel.eventLiveData.observe(this, Observer {
            updateTitle(binding.pager.currentItem + 1)
        })

        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_arrow_back_white)
            setNavigationOnClickListener {
                finish()
            }
            // (255 * 0.5f).toInt() gives an alpha of 127, a half-transparent black toolbar over
            // the image.
            background = ColorDrawable(Color.BLACK).apply { alpha = (255 * 0.5f).toInt() }
            popupTheme = R.style.AppTheme_PopupOverlay
            setSupportActionBar(this)
            supportActionBar?.show()
        }
        with(binding.pager) {
            adapter = this@PhotoDetailActivity.adapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The pager position starts at 0 and the +1 makes the title start at 1, so the
                    // third of five images reads 3/5.
                    updateTitle(position + 1)
                }
            })
        }

        adapter.add(images)
        // The list must already be in the adapter for the pager to move to initialPosition.
        binding.pager.setCurrentItem(initialPosition)
        updateTitle(initialPosition + 1)
    }

    private fun updateTitle(position: Int) {
        // Lists of zero or one image leave the title untouched; otherwise position 2 of 4 images
        // shows 2/4.
        if (images.size <= 1) {
            return
        }
        binding.toolbar.title = "$position/${images.size}"
    }

    @Inject lateinit var attachmentOpener: AttachmentOpener
    @Inject lateinit var storageComponentHolder: StorageComponentHolder

    /** The file opener under the name the share observer reads. */
    val sharingManager get() = attachmentOpener

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.photo_details_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.photoDetailsMenuShare) {
            // The pager's current item may fall outside the list, for example when the list is
            // empty.
            val pos = binding.pager.currentItem
            // With no image at the pager's position, sharing is skipped.
            if (pos !in images.indices) {
                return true
            }
            val image = images[pos]
            // An unloaded image is not shared; instead, the still-loading text appears as a toast
            // once it arrives.
            if (image.isLoaded) {
                viewModel.shareImage(image)
            }  else {
                viewModel.stillLoadingText.observe(this, Observer {  text ->
                    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
                })
            }
            // The share item is consumed whether or not a share started, so the base class never
            // handles it.
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
