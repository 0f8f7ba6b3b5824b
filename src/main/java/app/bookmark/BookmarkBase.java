/*
 * Declares no members of its own and only inherits ItemDiffCallback's behavior.
 */
package app.bookmark;

import app.ui.state.ItemDiffCallback;

public class BookmarkBase extends ItemDiffCallback {
}
