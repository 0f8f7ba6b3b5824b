/*
 * Builds a contact details form at runtime and reads it back. When the view is created, each
 * section from the view model becomes a vertical layout holding a spacer or divider, a header and
 * one inflated field per detail, indexed by detail key. Each contact emission rebinds those fields
 * and attaches a type-specific text watcher. LiveData observers enable fields while editing, hide
 * section headers while there are unsaved changes, and finish the activity with the event as its
 * result. collectFieldValues turns the current field state into a map from key to string.
 */
package contactdetails

import allapps.HiltFragmentBase
import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.quaranix.geiger.engage.android.R
import app.databinding.ContactDetailsFieldBinding
import app.databinding.FragmentContactDetailsBinding
import app.content.Contact
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel
import core.dateFormatter
import core.dateFormatterAlt
import core.dateParser
import core.dateParserAlt
import core.formatValue
import core.setEditable
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.Locale
import androidx.lifecycle.map
import app.translations.TranslationLoader

class ContactDetailsFragment : HiltFragmentBase(R.layout.fragment_contact_details, 7) {
    val binding by viewBinding(FragmentContactDetailsBinding::bind)
    /**
     * All three dependencies come from ContactDetailsProvider by index and are cast; lazy defers
     * the lookup until first use.
     */
    val viewModel by lazy { ContactDetailsProvider(this, 0)() as ContactDetailsViewModel }
    val translations by lazy { ContactDetailsProvider(this, 1)() as TranslationLoader }
    val watcherFactory by lazy { ContactDetailsProvider(this, 2)() as ContactDetailsDependencies }

    /**
     * These are section layouts by section key, which the dirty observer walks.
     */
    val sectionLayouts = mutableMapOf<String, LinearLayout>()
    /**
     * These are field bindings by detail key, filled in onViewCreated and read by the contact
     * observer and collectFieldValues; a key that repeats keeps only the last binding.
     */
    val fieldBindings = mutableMapOf<String, ContactDetailsFieldBinding>()
    /**
     * This holds the watcher currently attached to each field, so a rebind can remove it first.
     */
    private val fieldWatchers = mutableMapOf<ContactDetailsFieldBinding, TextWatcher>()

    var detailsArgs: Contact = Contact.EMPTY

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val container = binding.contactDetailsScrollViewChildContainer
        // These maps are cleared because the view can be recreated while the fragment instance
        // survives, and old entries would point at detached views.
        sectionLayouts.clear()
        fieldBindings.clear()
        fieldWatchers.clear()

        val sections = viewModel.buildSections()
        // This stays true until the first field is added, so a first section with no details
        // leaves the next section still getting the top spacer.
        var isFirstVisible = true

        sections?.forEach { section ->
            val sectionLayout = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Child 0 is the spacer until a field exists and a divider after that; child 1 is
                // always the header, which the dirty observer relies on.
                if (isFirstVisible) {
                    addView(layoutInflater.inflate(R.layout.view_margin_16, container, false))
                } else {
                    addView(layoutInflater.inflate(R.layout.view_divider, container, false))
                }
                addView(layoutInflater.inflate(R.layout.view_contact_details_section_header, container, false))
                section.details.forEach { info ->
                    val fieldBinding = ContactDetailsFieldBinding.inflate(layoutInflater, container, false)
                    fieldBindings[info.key] = fieldBinding
                    // View id derived from the field key
                    fieldBinding.editText.id = info.key.hashCode() or 0x1a80000
                    val touchDelegate = TouchDelegateForwarder()
                    fieldBinding.root.setOnTouchListener(touchDelegate)
                    addView(fieldBinding.root)
                    isFirstVisible = false
                }
            }
            container.addView(sectionLayout)
            sectionLayouts[section.key] = sectionLayout
        }

        viewModel.isEditing.observe(viewLifecycleOwner) { isEditing ->
            fieldBindings.values.forEach { fieldBinding ->
                fieldBinding.inputLayout.isEnabled = isEditing
                fieldBinding.switchView.isEnabled = isEditing
            }
        }
        // Sections are rebuilt on each contact emission, but only keys that already have a binding
        // from view creation are rebound; new keys are ignored.
        viewModel.contact.map { viewModel.buildSections() }.observe(viewLifecycleOwner) { contactSections ->
            contactSections?.forEach { section ->
                section.details.forEach { info ->
                    fieldBindings[info.key]?.let { bindField(info, it, InputType.TYPE_CLASS_TEXT) }
                }
            }
        }
        viewModel.isDirty.observe(viewLifecycleOwner) { dirty ->
            for (item in sectionLayouts) {
                // Index 1 is the section header, so headers show only while there are no unsaved
                // changes.
                item.value.getChildAt(1).isVisible = !dirty
            }
        }
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            activity?.setResult(Activity.RESULT_OK, event)
            requireActivity().finish()
        }
    }

    /**
     * Shows the field and fills it by type. Collapsible fields get a switch whose on or off text
     * fills the edit text. Date and datetime fields show a formatted value, and only datetime
     * fields stay editable. Every other type gets the raw text, a watcher chosen by type and the
     * given input type.
     */
    fun bindField(info: DetailsInfo, binding: ContactDetailsFieldBinding, inputType: Int) {
        binding.inputLayout.run {
            isVisible = true
            binding.switchView.isVisible = info.type == FieldType.COLLAPSIBLE
            // For example, the key email looks up USER.EMAIL, and a missing label falls back to
            // the raw key; Locale.US keeps the uppercasing independent of the device locale.
            hint = translations.labels.value?.get("USER." + info.key.uppercase(Locale.US)) ?: info.key
            val data = info.value
            when (info.type) {
                FieldType.COLLAPSIBLE -> {
                    // parseBoolean ignores case and gives false for null or for anything other
                    // than true.
                    val switchStateValue = java.lang.Boolean.parseBoolean(data)
                    binding.switchView.run {
                        isChecked = switchStateValue
                        editText?.setText(
                            if (isChecked) {
                                textOn
                            } else {
                                textOff
                            }
                        )
                        setOnCheckedChangeListener(SwitchTextListener(binding.inputLayout, binding.switchView))
                    }
                }
                FieldType.DATE -> {
                    editText?.apply {
                        setEditable(shouldEnable = false)
                        setText(data.formatValue())
                    }
                }
                FieldType.DATETIME -> {
                    editText?.apply {
                        setEditable(shouldEnable = true)
                        setText(data.formatValue())
                    }
                }
                else -> {
                    editText?.setText(data)
                    val context = this@ContactDetailsFragment.watcherFactory.context
                    val viewModel = this@ContactDetailsFragment.watcherFactory.viewModel
                    // In practice only TEXT reaches the no-op branch, because COLLAPSIBLE, DATE
                    // and DATETIME take earlier branches of the outer when.
                    val watcher = when (info.type) {
                        FieldType.LINK -> LinkValidationWatcher(context, this, viewModel)
                        FieldType.EMAIL -> EmailValidationWatcher(context, this, viewModel)
                        FieldType.PHONE -> PhoneValidationWatcher(context, this, viewModel)
                        FieldType.TEXT, FieldType.COLLAPSIBLE, FieldType.DATE, FieldType.DATETIME -> NoOpTextWatcher()
                        FieldType.NUMBER -> NumberTextWatcher()
                        FieldType.COUNTRY -> CountryTextWatcher()
                    }
                    // The watcher from a previous bind is removed, so a field bound again by a
                    // later contact emission carries a single watcher.
                    fieldWatchers.remove(binding)?.let { editText?.removeTextChangedListener(it) }
                    editText?.addTextChangedListener(watcher)
                    fieldWatchers[binding] = watcher
                    // Only this branch sets the input type, using the value the caller passes,
                    // which is TYPE_CLASS_TEXT from the contact observer.
                    editText?.inputType = inputType
                }
            }
        }
    }

    /**
     * Reads each bound field back by key, checking in order. A visible switch gives true or false.
     * A non-null tag on the edit text takes precedence over its text. Datetime-class text is
     * reparsed and reprinted in the primary format, with the alternate parser and formatter used
     * if that throws. Any other text is trimmed, and a field with no edit text yields an empty
     * string.
     */
    fun collectFieldValues(): Map<String, String> {
        return fieldBindings.mapValues { (_, binding) ->
            when {
                binding.switchView.isVisible -> binding.switchView.isChecked.toString()
                binding.inputLayout.editText?.tag != null -> binding.inputLayout.editText?.tag?.toString().orEmpty()
                binding.inputLayout.editText != null -> {
                    val edit = binding.inputLayout.editText!!
                    // Only an input type exactly equal to TYPE_CLASS_DATETIME, with no variation
                    // flags, takes this branch; empty text skips parsing and gives an empty
                    // string.
                    val value = if (edit.inputType == InputType.TYPE_CLASS_DATETIME) {
                        val timeValue = edit.text?.takeIf { it.isNotEmpty() }?.let {
                            try {
                                val parsed = dateParser.parseDateTime(edit.text.toString())
                                dateFormatter.print(parsed.toDate().time)
                            } catch (e: Exception) {
                                // If the alternate parser also fails, the exception propagates out
                                // of collectFieldValues.
                                val parsed = dateParserAlt.parseDateTime(edit.text.toString())
                                dateFormatterAlt.print(parsed.toDate().time)
                            }
                        }.orEmpty()
                        timeValue
                    } else {
                        edit.text?.toString().orEmpty()
                    }
                    value.trim()
                }
                else -> ""
            }
        }
    }
}
