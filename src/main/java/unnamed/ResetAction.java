/*
 * Resets a target-selection view model and then calls onComplete. Kind 0 clears the query, drops
 * entries matched by one predicate, clears the selection and republishes the list. Any other kind
 * drops entries matched by a different predicate, marks every remaining entry committed,
 * republishes the list and clears the query.
 */
package unnamed;

import app.notifications.NotificationResultMapper;

import dashboard.KindPredicate;

import core.Unit;

import statelist.SnapshotStateList;
import statelist.SnapshotStateListIterator;

import sharetarget.SelectTargetViewModel;
import sharetarget.SenderItem;

import functions.Function0;

import java.util.Collection;
import java.util.ListIterator;

public final class ResetAction implements Function0 {
   public final int kind;
   public final SelectTargetViewModel viewModel;
   public final Function0 onComplete;

   public ResetAction(SelectTargetViewModel viewModel, Function0 onComplete, int kind) {
      super();
      this.kind = kind;
      this.viewModel = viewModel;
      this.onComplete = onComplete;
   }

   public final Object invoke() {
      switch(this.kind) {
      case 0:
         this.viewModel.queryFlow.setValue("");
         NotificationResultMapper cancelMapper = new NotificationResultMapper(2);
         KindPredicate cancelPredicate = new KindPredicate(9, cancelMapper);
         Collection targets = this.viewModel.targetList;
         // Removal edits the view model's list in place, so the value published below is that same
         // list object.
         targets.removeIf(cancelPredicate);
         this.viewModel.selectedList.clear();
         this.viewModel.targetListFlow.setValue(targets);
         this.onComplete.invoke();
         return Unit.INSTANCE;
      default:
         NotificationResultMapper resetMapper = new NotificationResultMapper(1);
         KindPredicate resetPredicate = new KindPredicate(7, resetMapper);
         SnapshotStateList targetList = this.viewModel.targetList;
         targetList.removeIf(resetPredicate);
         ListIterator iterator = targetList.listIterator();

         // Walks the remaining entries and sets each one committed, including ones already
         // committed.
         while(true) {
            SnapshotStateListIterator stateIterator = (SnapshotStateListIterator)iterator;
            if (!stateIterator.hasNext()) {
               break;
            }

            ((SenderItem)stateIterator.next()).setComitted(true);
         }

         this.viewModel.targetListFlow.setValue(targetList);
         this.viewModel.queryFlow.setValue("");
         // onComplete runs last in both branches, after the list and query flows are updated.
         this.onComplete.invoke();
         return Unit.INSTANCE;
      }
   }
}
