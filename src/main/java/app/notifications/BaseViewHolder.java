/*
 * Abstract base for view holders that passes the item view unchanged to ContactViewHolder.
 */
package app.notifications;

import android.view.View;

import app.ui.state.ContactViewHolder;

public abstract class BaseViewHolder extends ContactViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
