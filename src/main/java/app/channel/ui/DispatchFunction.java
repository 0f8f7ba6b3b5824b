/*
 * Dispatches on type to one of several zero-argument actions over two untyped operands: building
 * an AssistedViewModelFactory for a fragment, tracking an attachment's transfer, forwarding a
 * contact click, opening a hero slide's URL, or uploading a poll or kudos attachment. invoke is
 * the entry point, and createFactory and observeUploads are its helpers. Each case casts first and
 * second to the types it expects, so a pair that does not match its type fails with
 * ClassCastException only when the action runs.
 */
package app.channel.ui;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import app.activity.AssistedViewModelFactory;
import app.activity.ManageGroupChannelContactsFragment;
import app.callback.ContactViewHolder;
import app.callback.ContactsAdapter;
import app.content.ContactItemWrapper;
import app.content.FileUpload;
import app.contacts.ContactSelectionFragment;
import app.contacts2.CreateChannelContactsFragment;
import app.contacts3.HomeContactsFragment;
import app.db.migration.AttachmentMessageItem;
import app.fragment.CreateGroupFragment;
import app.worker.ResponseUtils;
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment;
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;
import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Several small lambdas share this class; type selects which one runs.
public final class DispatchFunction implements Function0 {
   public final int type;
   /**
    * The receiver of the action: a Fragment, a view holder, a HeroTeaserSlide or a
    * CreatePollOrKudosViewModel, depending on type.
    */
   public final Object first;
   /**
    * The collaborator: the fragment handed to the factory, an adapter, a Function1 that takes the
    * URL, or a FileUpload.
    */
   public final Object second;

   public DispatchFunction(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   /**
    * Builds the factory from the Fragment in first, its arguments Bundle as read at call time, and
    * the typed second. Case numbers match invoke: 1 ManageGroupChannelContactsFragment, 2
    * SubCommentsFragment, 4 ContactSelectionFragment, 5 CreateGroupFragment and 6
    * CreateChannelContactsFragment; 7 and any unlisted value fall to HomeContactsFragment.
    */
   public final ViewModelProvider.Factory createFactory() {
      int type = this.type;
      Object second = this.second;
      Object first = this.first;
      switch (type) {
         case 1:
            {
               Fragment fragment = (Fragment) first;
               Bundle arguments = fragment.getArguments();
               return new AssistedViewModelFactory(fragment, arguments, (ManageGroupChannelContactsFragment) second);
            }
         case 2:
            {
               Fragment fragment = (Fragment) first;
               Bundle arguments = fragment.getArguments();
               return new AssistedViewModelFactory(fragment, arguments, (SubCommentsFragment) second);
            }
         case 4:
            {
               Fragment fragment = (Fragment) first;
               Bundle arguments = fragment.getArguments();
               return new AssistedViewModelFactory(fragment, arguments, (ContactSelectionFragment) second);
            }
         case 5:
            {
               Fragment fragment = (Fragment) first;
               Bundle arguments = fragment.getArguments();
               return new AssistedViewModelFactory(fragment, arguments, (CreateGroupFragment) second);
            }
         case 6:
            {
               Fragment fragment = (Fragment) first;
               Bundle arguments = fragment.getArguments();
               return new AssistedViewModelFactory(fragment, arguments, (CreateChannelContactsFragment) second);
            }
         default:
            {
               Fragment fragment = (Fragment) first;
               Bundle arguments = fragment.getArguments();
               return new AssistedViewModelFactory(fragment, arguments, (HomeContactsFragment) second);
            }
      }
   }

   /**
    * Always returns null. Type 0 wires a message row to its upload tracking, and any other type,
    * which invoke reaches with 3, forwards a contact click.
    */
   public final Void observeUploads() {
      int type = this.type;
      Object second = this.second;
      Object first = this.first;
      switch (type) {
         case 0:
            {
               // The holder's message is read at call time; when no message is bound, nothing is
               // observed.
               AttachmentMessageItem message = ((BaseMessageViewHolder) first).currentMessage;
               if (message != null) {
                  MessageListAdapter adapter = (MessageListAdapter) second;
                  // The runners are bound to the message read above, so they act on that message
                  // even if the holder is later rebound.
                  AttachmentActionRunner action0 = new AttachmentActionRunner(adapter, message, 0);
                  AttachmentActionRunner action1 = new AttachmentActionRunner(adapter, message, 1);
                  AttachmentActionRunner action2 = new AttachmentActionRunner(adapter, message, 2);
                  AttachmentActionRunner action3 = new AttachmentActionRunner(adapter, message, 3);
                  AttachmentActionRunner action4 = new AttachmentActionRunner(adapter, message, 4);
                  // The five callbacks differ only by index 0 to 4, and are handed to the resolver
                  // in the order 0, 4, 1, 2, 3.
                  LiveData liveData = Transformations.map(adapter.fileTransferManager.track(message.getAttachment()),
                        new AttachmentActionResolver(action0, action4, message, action1, action2, action3));
                  MultiCaseObserver observer = new MultiCaseObserver(1);
                  ResponseUtils.observe(liveData, adapter.lifecycleOwner, observer);
               }
               return null;
            }
         default:
            {
               // The contact holder's current item is read at call time, and a null item means no
               // click is reported. The handler gets the contact itself, not its wrapper.
               ContactItemWrapper item = ((ContactViewHolder) first).currentItem;
               if (item != null) {
                  ((ContactsAdapter) second).contactClickedHandler.onResult(item.getContact());
               }
               return null;
            }
      }
   }

   /**
    * Types 0 and 3 return null after observeUploads; 1, 2 and 4 to 7 return the factory from
    * createFactory; 8 and any other value return Unit after the slide or upload action.
    */
   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      Object first = this.first;
      Object second = this.second;
      int type = this.type;
      switch (type) {
         case 0:
            {
               observeUploads();
               return null;
            }
         case 1:
            return createFactory();
         case 2:
            return createFactory();
         // Type 3 reaches observeUploads' default branch, the contact click.
         case 3:
            {
               observeUploads();
               return null;
            }
         case 4:
            return createFactory();
         case 5:
            return createFactory();
         case 6:
            return createFactory();
         case 7:
            return createFactory();
         case 8:
            // Here type is 8, so only the slide branch runs: a null URL is skipped, and otherwise
            // the URL goes to the Function1 in second.
            switch (type) {
               case 8:
                  {
                     String url = ((HeroTeaserSlide) first).getUrl();
                     if (url != null) {
                        ((Function1) second).invoke(url);
                     }
                     break;
                  }
               default:
                  ((CreatePollOrKudosViewModel) first).uploadAttachment((FileUpload) second);
                  break;
            }
            return unit;
         default:
            // Here type is never 8, so the inner default runs; for example, type 9 uploads second
            // as a FileUpload through the view model in first.
            switch (type) {
               case 8:
                  {
                     String url = ((HeroTeaserSlide) first).getUrl();
                     if (url != null) {
                        ((Function1) second).invoke(url);
                     }
                     break;
                  }
               default:
                  ((CreatePollOrKudosViewModel) first).uploadAttachment((FileUpload) second);
                  break;
            }
            return unit;
      }
   }
}
