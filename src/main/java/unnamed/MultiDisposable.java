/*
 * Undoes one registration when disposed. kind selects which one, target is the object that holds
 * the registration, and argument is the listener, observer, scope or entry to drop. Most kinds
 * remove argument from a collection or unregister it; kind 5 instead adds argument to target's
 * entries, kind 6 clears a pending load, and the default branch marks subscriptions complete. Each
 * call casts target and argument to the types its branch needs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.u0_2;

import runtime.DisposableEffectResult;
import runtime.ItemSource;
import runtime.MutableState;

import itemlist.ItemList;

import snapshots.ObservedScope;
import snapshots.ObservedStateHolder;
import snapshots.ObservedValue;
import snapshots.ObserverHandle;
import snapshots.ObserverRegistry;
import snapshots.SnapshotObserver;

import platform.ConfigListener;
import platform.MemoryListener;

import interaction.CancelAction;
import interaction.DismissAction;
import interaction.LoadAction;

import touch.TouchTargetStack;

import functions.Function1;

import subscriptions.Subscription;

import registry.ListenerRegistry;

import java.util.List;

// Dispose handle whose cleanup is chosen by kind and applied to target with argument.
public final class MultiDisposable implements DisposableEffectResult {
   public final int kind;
   public final Object target;
   public final Object argument;

   public MultiDisposable(int kind, Object target, Object argument) {
      super();
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   public void dispose() {
      switch(this.kind) {
      case 0:
         ((View)this.target).getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this.argument);
         return;
      case 1:
         ((ObserverRegistry)this.target).observers.removeObserver((ObserverHandle)this.argument);
         return;
      case 2:
         ((SnapshotObserver)this.target).childObservers.remove((SnapshotObserver)this.argument);
         return;
      case 3:
         SnapshotObserver observer = (SnapshotObserver)this.target;
         ObservedStateHolder holder = (ObservedStateHolder)this.argument;
         // Removes the scope only when the holder's state currently has a value and that value has
         // a scope; otherwise nothing happens.
         ObservedValue observedValue = (ObservedValue)holder.state.getValue();
         if (observedValue != null) {
            ObservedScope observedScope = observedValue.scope;
            if (observedScope != null) {
               observer.scopes.remove(observedScope);
            }
         }

         return;
      case 4:
         ((SnapshotObserver)this.target).scopes.remove((ObservedScope)this.argument);
         return;
      // Disposal adds argument to entries rather than removing it.
      case 5:
         ((TouchTargetStack)this.target).entries.add(this.argument);
         return;
      case 6:
         MutableState state = (MutableState)this.target;
         // Does nothing when no load action is current; otherwise emits a DismissAction wrapping
         // it through argument, if argument is non-null, and then clears the state to null.
         LoadAction current = (LoadAction)state.getValue();
         if (current != null) {
            DismissAction dismiss = new DismissAction(current);
            CancelAction cancel = (CancelAction)this.argument;
            if (cancel != null) {
               cancel.emit(dismiss);
            }

            // The state is cleared even when no cancel action was given.
            state.setValue((Object)null);
         }

         return;
      case 7:
         ((ListenerRegistry)this.target).listeners.remove((Function1)this.argument);
         return;
      case 8:
         ((androidx.lifecycle.o0_2)this.target).k((u0_2)this.argument);
         return;
      // Unregisters through the application context of target, not through target itself.
      case 9:
         ((Context)this.target).getApplicationContext().unregisterComponentCallbacks((ConfigListener)this.argument);
         return;
      case 10:
         ((Context)this.target).getApplicationContext().unregisterComponentCallbacks((MemoryListener)this.argument);
         return;
      case 11:
         ((Subscription)this.target).lifecycle.c((d0_2)this.argument);
         return;
      default:
         // Kinds 12 and above, and negative kinds, land here; every subscription in target's list
         // is marked complete in argument's state, and an empty list does nothing.
         for (Subscription subscription : (List<Subscription>)((ItemSource)this.target).getValue()) {
            ((ItemList)this.argument).getState().markComplete(subscription);
         }

      }
   }
}
