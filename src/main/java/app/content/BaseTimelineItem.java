/*
 * Abstract ListItem subtype that adds no fields or methods of its own.
 */
package app.content;

import app.ui.state.ListItem;

public abstract class BaseTimelineItem extends ListItem {

}
