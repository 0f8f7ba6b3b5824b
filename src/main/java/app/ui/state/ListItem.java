package app.ui.state;

/**
 * A row of a paged or diffed list. Its id is the row's identity: two items with equal ids are the same
 * entry, whose content may have changed (see ItemDiffCallback).
 */
public abstract class ListItem {

    public abstract Object getId();

}
