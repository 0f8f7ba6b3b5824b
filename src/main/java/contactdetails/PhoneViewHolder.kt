/*
 * Holds a phone row's binding and the callback that its click calls.
 */
package contactdetails

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterContactPhoneNumberItemViewBinding

class PhoneViewHolder(val binding: AdapterContactPhoneNumberItemViewBinding, val onPhoneClick: StringCallback) : RecyclerView.ViewHolder(binding.root)
