/*
 * Composable lambda body for one saved bookmark row, with the work chosen by kind. The first
 * constructor (kind 1) calls T() with the item's targetId and renders a MaterialSurface. That
 * surface's content is a second instance built with the other constructor (kind 0). The inner
 * instance remembers an ActionDispatcher built from the listener and item, then passes it with the
 * callback's onDismiss to ComposeUtils.display.
 */
package app.bookmark;

import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem;

import app.actions.ActionDispatcher;
import app.compose.ComposeUtils;
import app.surface.MaterialSurface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookmarkItemContent implements Function2 {
   public final int kind;
   public final SavedBookMarkItem item;
   public final BookmarkClickListener listener;
   public final MoreOptionsCallback callback;

   public BookmarkItemContent(SavedBookMarkItem item, BookmarkClickListener listener, MoreOptionsCallback callback) {
      this.kind = 1;
      this.item = item;
      this.listener = listener;
      this.callback = callback;
   }

   /**
    * Only the argument order tells this constructor apart, and it sets kind 0. The kind-1 branch
    * of invoke builds an instance this way for the surface's content.
    */
   public BookmarkItemContent(BookmarkClickListener listener, SavedBookMarkItem item, MoreOptionsCallback callback) {
      this.kind = 0;
      this.listener = listener;
      this.item = item;
      this.callback = callback;
   }

   public final void invoke(c2.n_2 composer, int changed) {
      int kind = this.kind;
      MoreOptionsCallback callback = this.callback;
      BookmarkClickListener listener = this.listener;
      SavedBookMarkItem item = this.item;
      switch (kind) {
      case 0: {
         // When the low two bits of changed are exactly 2 and A() returns true, only P() runs and
         // the method returns early. For example, changed 6 gives 6 & 3 = 2.
         if ((changed & 3) == 2) {
            c2.r_2 current = (c2.r_2) composer;
            if (current.A()) {
               current.P();
               return;
            }
         }

         c2.r_2 composerImpl = (c2.r_2) composer;
         composerImpl.V(1637686789);
         // The non-short-circuit | makes both i() calls run every time. A new dispatcher is built
         // and stored with f0() when either call reports true or when K() returns m_2.e; otherwise
         // the stored one is reused.
         boolean invalid = composerImpl.i(listener) | composerImpl.i(item);
         Object remembered = composerImpl.K();
         if (invalid || remembered == c2.m_2.e) {
            remembered = new ActionDispatcher(1, listener, item);
            composerImpl.f0(remembered);
         }

         Function0 onClick = (Function0) remembered;
         composerImpl.r(false);
         ComposeUtils.display(onClick, callback.onDismiss, composerImpl, 0);
         return;
      }
      default: {
         if ((changed & 3) == 2) {
            c2.r_2 current = (c2.r_2) composer;
            if (current.A()) {
               current.P();
               return;
            }
         }

         String key = item.targetId;
         c2.r_2 composerImpl = (c2.r_2) composer;
         composerImpl.T(1559036810, key);
         MaterialSurface.Surface(false, k2.h_2.b(-216383607, new BookmarkItemContent(listener, item, callback), composerImpl), composerImpl, 48, 1);
         composerImpl.r(false);
         return;
      }
      }
   }

   /**
    * Both branches do the same thing: they unbox changed as a Number and delegate to the typed
    * invoke, which does the switch on kind.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
      case 0:
         invoke((c2.n_2) composer, ((Number) changed).intValue());
         return unit;
      default:
         invoke((c2.n_2) composer, ((Number) changed).intValue());
         return unit;
      }
   }
}
