/*
 * Backs the phone list of ContactPhoneSheet. update replaces the whole list and redraws it, and a
 * click on any row passes that row's number to the StringCallback given at construction.
 */
package contactdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterContactPhoneNumberItemViewBinding

class PhoneAdapter(private val onPhoneClick: StringCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<String>()

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id is the position, so a row's id does not follow its number when the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun update(phones: List<String>?) {
        synchronized(this) {
            items.clear()
            // A null list leaves the adapter empty.
            phones?.let(items::addAll)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhoneViewHolder(
            AdapterContactPhoneNumberItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onPhoneClick
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PhoneViewHolder
        val item = items[position]
        viewHolder.binding.phoneNumber.text = item
        // The listener is set again on every bind, so a recycled row reports the number it is
        // showing now.
        viewHolder.binding.phoneNumber.setOnClickListener { viewHolder.onPhoneClick.onSelected(item) }
    }
}
