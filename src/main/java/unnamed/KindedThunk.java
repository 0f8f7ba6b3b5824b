/*
 * Packs one of four no-argument actions, each combining a receiver with an int: pass the int to a
 * callback, update a composer, remove a list entry, or check how near a lazy list is scrolled to
 * its end. kind picks the action and decides how receiver and position are read.
 */
package unnamed;

import runtime.Composer;
import runtime.ComposerImpl;

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;

import core.Unit;

import collections.CollectionUtils;

import statelist.SnapshotStateList;

import lazylist.LazyListItemInfo;
import lazylist.LazyListLayoutInfo;
import lazylist.LazyListPositionedItem;
import lazylist.LazyListState;

import functions.Function0;
import functions.Function1;

public final class KindedThunk implements Function0 {
   public final int kind;
   public final Object receiver;
   public final int position;

   /**
    * Fixes kind to 1, so invoke passes position to the composer's updateInt.
    */
   public KindedThunk(int position, Composer composer) {
      super();
      this.kind = 1;
      this.position = position;
      this.receiver = composer;
   }

   public KindedThunk(Object receiver, int position, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.position = position;
   }

   public final Object invoke() {
      switch(this.kind) {
      case 0:
         Function1 callback = (Function1)this.receiver;
         int callbackPosition = this.position;
         // position is boxed to an Integer for the callback.
         callback.invoke(callbackPosition);
         return Unit.INSTANCE;
      case 1:
         ComposerImpl composer = (ComposerImpl)(Composer)this.receiver;
         int composerPosition = this.position;
         composer.updateInt(composerPosition);
         return Unit.INSTANCE;
      case 2:
         CreatePollOrKudosViewModel viewModel = (CreatePollOrKudosViewModel)this.receiver;
         int removePosition = this.position;
         SnapshotStateList selectedItems = viewModel.selectedItems;
         // Removal happens only while more than two items are selected, so at least two remain:
         // with three items one is removed, with two nothing changes.
         if (selectedItems.size() > 2) {
            selectedItems.remove(removePosition);
         }

         return Unit.INSTANCE;
      default:
         // True unless the last visible item lies more than position items before the end of the list.
         LazyListState listState = (LazyListState)this.receiver;
         LazyListPositionedItem lastItem = (LazyListPositionedItem)CollectionUtils.lastOrNull(((LazyListLayoutInfo)listState.getLayoutInfo()).visibleItems);
         boolean nearEnd = true;
         // With no visible items the result stays true.
         if (lastItem != null) {
            LazyListItemInfo itemInfo = (LazyListItemInfo)lastItem;
            // Example: 20 items and position 3 give threshold 16; a last visible index of 15
            // yields false, and 16 yields true.
            int threshold = ((LazyListLayoutInfo)listState.getLayoutInfo()).totalItemsCount - 1 - this.position;
            if (itemInfo.index < threshold) {
               nearEnd = false;
            }
         }

         return nearEnd;
      }
   }
}
