/*
 * Callback that receives an update id and a raw list of playable items.
 */
package app.image;

import java.util.List;

public interface ImageListener {

    void onItemsUpdated(int updateId, List playableItems);

}
