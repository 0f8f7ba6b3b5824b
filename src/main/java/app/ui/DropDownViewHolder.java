/*
 * Caches the five child views of one drop-down row, found by id once in the constructor, so
 * callers can bind each row without repeated lookups.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaranix.geiger.engage.android.R;

public final class DropDownViewHolder {
	public final ImageView icon1, icon2;
	public final TextView text1, text2;
	public final ImageView editQuery;

	public DropDownViewHolder(View view) {
		super();
		this.text1 = view.findViewById(android.R.id.text1);
		this.text2 = view.findViewById(android.R.id.text2);
		this.icon1 = view.findViewById(android.R.id.icon1);
		this.icon2 = view.findViewById(android.R.id.icon2);
		this.editQuery = view.findViewById(R.id.edit_query);
    }
}
