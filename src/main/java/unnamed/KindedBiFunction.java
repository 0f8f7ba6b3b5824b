/*
 * Packs one of six calls into a two-argument function. Each call takes three stored arguments, a
 * compose context and flags. kind selects the call, first, second and third hold its arguments,
 * and changedFlags holds the flags to pass on. invoke receives the compose context, casts the
 * stored objects to the types the chosen call needs and returns Unit. The meaning of first, second
 * and third therefore depends on kind, and a mismatched combination fails with ClassCastException
 * when invoked.
 */
package unnamed;

import app.content.TimelineItem;

import app.data.response.DashboardOrderResponseItem;

import app.timeline.details.TimelineDetailsFragment2;

import runtime.ChangedFlags;
import runtime.ComposeContext;

import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel;
import com.quaranix.messenger.android.io.model.receive.PollDataResponse;

import core.Unit;

import kotlinx.coroutines.flow.StateFlow;

import screens.DashboardComposables;

import shareItem.ShareItemUiModel;

import sharetarget.SelectTargetViewModel;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import sharing.ShareItemComposables;

import java.util.List;

public final class KindedBiFunction implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final int changedFlags;

   /**
    * Fixes kind to 3; items goes into first and fragment into second, which is the order case 3
    * reads them back in.
    */
   public KindedBiFunction(TimelineDetailsFragment2 fragment, TimelineItem item, List items, int changedFlags) {
      super();
      this.kind = 3;
      this.second = fragment;
      this.third = item;
      this.first = items;
      this.changedFlags = changedFlags;
   }

   /**
    * kind picks the branch in invoke; any value other than 0 to 4 runs the default branch.
    */
   public KindedBiFunction(Object first, Object second, Object third, int changedFlags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changedFlags = changedFlags;
   }

   public final Object invoke(Object context, Object flags) {
      // Each branch unboxes the Integer flags argument, so a null or non-Integer value throws, but
      // the unboxed value is not used.
      switch(this.kind) {
      case 0:
         ((Integer)flags).intValue();
         PollDataResponse response = (PollDataResponse)this.second;
         Function1 onPollChange = (Function1)this.third;
         int pollFlags = this.changedFlags;
         // Every branch passes ChangedFlags.update of the stored flags with bit 0 set; for example
         // stored flags 6 become 7 before update.
         androidx.camera.extensions.internal.sessionprocessor.d_2.h((List)this.first, response, onPollChange, (ComposeContext)context, ChangedFlags.update(pollFlags | 1));
         return Unit.INSTANCE;
      case 1:
         ((Integer)flags).intValue();
         SelectTargetViewModel targetViewModel = (SelectTargetViewModel)this.first;
         Function0 firstAction = (Function0)this.second;
         Function0 secondAction = (Function0)this.third;
         int targetFlags = this.changedFlags;
         com.bumptech.glide.ShareScreens.RecipientsScreen(targetViewModel, firstAction, secondAction, (ComposeContext)context, ChangedFlags.update(targetFlags | 1));
         return Unit.INSTANCE;
      case 2:
         ((Integer)flags).intValue();
         StateFlow firstFlow = (StateFlow)this.first;
         DashboardOrderResponseItem orderItem = (DashboardOrderResponseItem)this.second;
         StateFlow secondFlow = (StateFlow)this.third;
         int orderFlags = this.changedFlags;
         DashboardComposables.dashboardOrder(firstFlow, orderItem, secondFlow, (ComposeContext)context, ChangedFlags.update(orderFlags | 1));
         return Unit.INSTANCE;
      case 3:
         ((Integer)flags).intValue();
         TimelineDetailsFragment2 fragment = (TimelineDetailsFragment2)this.second;
         TimelineItem item = (TimelineItem)this.third;
         List items = (List)this.first;
         int timelineFlags = this.changedFlags;
         int defaultFlags = TimelineDetailsFragment2.defaultFlags;
         fragment.ComposeTimelineItem(item, items, (ComposeContext)context, ChangedFlags.update(timelineFlags | 1));
         return Unit.INSTANCE;
      case 4:
         ((Integer)flags).intValue();
         ShareItemUiModel rowModel = (ShareItemUiModel)this.first;
         String text = (String)this.second;
         Function1 onTextChange = (Function1)this.third;
         int rowFlags = this.changedFlags;
         ShareItemComposables.shareItemRow(rowModel, text, onTextChange, (ComposeContext)context, ChangedFlags.update(rowFlags | 1));
         return Unit.INSTANCE;
      // Kinds other than 0 to 4 land here and expect a ShareItemUiModel, a Function0 and a
      // ShareItemViewModel.
      default:
         ((Integer)flags).intValue();
         ShareItemUiModel contentModel = (ShareItemUiModel)this.first;
         Function0 onAction = (Function0)this.second;
         ShareItemViewModel shareViewModel = (ShareItemViewModel)this.third;
         int contentFlags = this.changedFlags;
         ShareItemComposables.shareItemContent(contentModel, onAction, shareViewModel, (ComposeContext)context, ChangedFlags.update(contentFlags | 1));
         return Unit.INSTANCE;
      }
   }
}
