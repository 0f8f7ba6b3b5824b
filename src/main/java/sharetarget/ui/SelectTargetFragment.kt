/*
 * Shows the segment targets handed in through the constructor as a horizontally scrolling list,
 * with an icon whose clicks go to an ActionClickListener. The binding is created in onCreateView
 * and read in onViewCreated, so that call order must hold. The adapter, layout manager and
 * navigator are built lazily on first access. By then a context, an activity and the injected
 * factory must exist.
 */
package sharetarget.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.biometric.ActionClickListener
import app.databinding.TargetPostListBinding
import app.di.SettingsFactory
import app.wiki.HiltInjectableFragment
import com.quaranix.messenger.android.io.model.receive.SegmentsItemResponse
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import javax.inject.Inject

class SelectTargetFragment(private val targetItems: List<SegmentsItemResponse>) : HiltInjectableFragment(4) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var navigatorFactory: SettingsFactory

    private lateinit var binding: TargetPostListBinding

    private val adapter by lazy {
        SegmentsAdapter(targetItems) }

    /**
     * requireContext throws if read before the fragment is attached. It is first read in
     * onViewCreated, when the fragment is already attached.
     */
    private val layoutManager by lazy {
        SmootherScrollingLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false, false, 30)
    }

    /**
     * Needs navigatorFactory to be injected and an activity to be attached before first access.
     */
    private val navigator by lazy {
        navigatorFactory.createSettingsStore(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the layout against the container but leaves attaching it to the fragment
        // manager.
        binding = TargetPostListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigning the adapter and layout manager here triggers their lazy creation.
        binding.postList.adapter = adapter
        binding.postList.layoutManager = layoutManager
        binding.iconView.setOnClickListener(ActionClickListener(this, 2))
    }

}
