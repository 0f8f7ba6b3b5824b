/*
 * Abstract item exposing a Drawable and an IconSource through two getters.
 */
package app.ui.state2;

import android.graphics.drawable.Drawable;

public abstract class ListItem {

    public abstract Drawable getDrawable();

    public abstract IconSource getRequest();

}
