/*
 * Composable lambda body whose four untyped fields are read differently for each kind. Kind 0
 * reads them as a list, an image loader, a text value and a MoreOptionsCallback, and calls
 * ResponseUtils.render with a remembered ContactsHomeLaunchBlock as the event handler. Kind 1
 * builds an a2.j5_2.a layout whose header and content lambdas share one action and one screen
 * state. Any other kind renders through TextViewBindingAdapter from the list held in state. The
 * field types must match the kind, or the casts in render throw ClassCastException.
 */
package app.bookmark;

import android.content.Context;

import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel;
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;

import app.binding.TextViewBindingAdapter;

import app.ui.common.ReportUserContent;
import app.ui.common.ReportUserHeader;

import app.worker.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import util.text.TextValue;

import java.util.List;

public final class PollOrKudosContent implements Function2 {
   public final Object context;
   public final Object model;
   public final Object navigator;
   public final Object state;
   public final int kind;

   public PollOrKudosContent(Object context, Object navigator, Object model, Object state, int kind) {
      this.kind = kind;
      this.context = context;
      this.navigator = navigator;
      this.model = model;
      this.state = state;
   }

   /**
    * This typed constructor always sets kind 2. It stores the image loader in navigator and the
    * mutable state in state, which are the slots the default branch of render reads.
    */
   public PollOrKudosContent(Context context, CreatePollOrKudosViewModel createPollOrKudosViewModel, pa.i_2 imageLoader, c2.m1_2 mutableState) {
      this.kind = 2;
      this.context = context;
      this.model = createPollOrKudosViewModel;
      this.navigator = imageLoader;
      this.state = mutableState;
   }

   public final void render(c2.n_2 composer, int changed) {
      Object navigator = this.navigator;
      Object model = this.model;
      Object context = this.context;
      Object state = this.state;
      switch (this.kind) {
      case 0: {
         // The same guard opens every branch: if the low two bits of changed equal 2 and A()
         // returns true, only P() runs.
         if ((changed & 3) == 2) {
            c2.r_2 current = (c2.r_2) composer;
            if (current.A()) {
               current.P();
               return;
            }
         }

         List list = (List) context;
         pa.i_2 imageLoader = (pa.i_2) navigator;
         TextValue textValue = (TextValue) model;
         c2.r_2 composerImpl = (c2.r_2) composer;
         composerImpl.V(1559072853);
         MoreOptionsCallback callback = (MoreOptionsCallback) state;
         // The handler is rebuilt only when i(callback) reports true or K() returns m_2.e.
         // Otherwise the stored ContactsHomeLaunchBlock is reused.
         boolean invalid = composerImpl.i(callback);
         Object remembered = composerImpl.K();
         if (invalid || remembered == c2.m_2.e) {
            remembered = new ContactsHomeLaunchBlock(callback, 0);
            composerImpl.f0(remembered);
         }

         Function2 onEvent = (Function2) remembered;
         composerImpl.r(false);
         ResponseUtils.render(list, imageLoader, textValue, onEvent, composerImpl, 0);
         return;
      }
      case 1: {
         if ((changed & 3) == 2) {
            c2.r_2 current = (c2.r_2) composer;
            if (current.A()) {
               current.P();
               return;
            }
         }

         Function0 action;
         c2.q3_2 screenState;
         // The action and screen state are cast inline from context and navigator and given to
         // both the header and the content. The model and state are cast only for
         // ReportUserContent.
         a2.j5_2.a(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.c_2.b(o2.o_2.b,
               1.0F).j(androidx.compose.foundation.layout.c_2.b), 16), null,
               k2.h_2.b(-1710891863, new ReportUserHeader(0, action = (Function0) context, screenState = (c2.q3_2) navigator), composer), null, null,
               null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
               k2.h_2.b(66850704, new ReportUserContent((ReportUserViewModel) model, (Context) state, action, screenState, 0), composer), composer,
               390, 12582912, 131066);
         return;
      }
      default:
         if ((changed & 3) == 2) {
            c2.r_2 current = (c2.r_2) composer;
            if (current.A()) {
               current.P();
               return;
            }
         }

         // The list is read from state through getValue() on each render, so the output follows
         // whatever the state holds at that moment.
         TextViewBindingAdapter.render((List) ((c2.q3_2) state).getValue(), (Context) context, (CreatePollOrKudosViewModel) model, (pa.i_2) navigator, composer, 0);
         return;
      }
   }

   /**
    * All three branches delegate in the same way; the switch on kind happens inside render.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
      case 0:
         render((c2.n_2) composer, ((Number) changed).intValue());
         return unit;
      case 1:
         render((c2.n_2) composer, ((Number) changed).intValue());
         return unit;
      default:
         render((c2.n_2) composer, ((Number) changed).intValue());
         return unit;
      }
   }
}
