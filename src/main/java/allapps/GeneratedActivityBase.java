/*
 * Wires dependencies into many different screens from one base class, where the int componentType
 * given to the constructor picks, per instance, which screen's wiring is done. The constructor
 * registers one context-available listener chosen by componentType, and that listener receives
 * this instance. componentManager creates a single ActivityComponentManager per instance on first
 * use, guarded by componentLock, and generatedComponent hands out that manager's component object.
 * injectMembers casts that object to AppComponent2, reaches the core graph through coreComponent,
 * casts this to the screen class for its componentType and assigns fields from provider getters,
 * with membersInjected turning repeat calls into no-ops. getDefaultViewModelProviderFactory wraps
 * the superclass factory through Hilt's DefaultViewModelFactories.
 */
package allapps;

import android.app.Activity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.res.Resources;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import news.BlogRepository;

import base.BaseActivity;

import app.api.TranslationsRepository;

import app.core.AnalyticsTracker;
import app.core.BaseUrlResolver;
import app.core.TrackingMarker;

import app.channel.ui.NotificationCanceller;

import app.sync.ChatSyncer;
import app.sync.MimeTypeResolver;

import app.db.migration.SharedPrefsStorage;

import di.AppComponent;
import app.di.AppComponent2;
import app.di.ReceiverComponentHolder;
import app.di.NotifierFactory;
import app.di.RepositoryFactory;
import app.di.SettingsFactory;
import app.di.StoreFactory;
import app.di.ComposerHolder;
import app.di.PushHandlerFactory;
import app.di.ViewModelFactory;

import app.settings.SessionTimeoutManager;

import app.notifications.ActionDispatcher;
import notifications.NotificationsComponent;

import app.translations.TranslationLoader;

import app.errors.ErrorStateViewModel;

import app.communities.ui.CommunityMarker;
import communities.CommunitiesListComponent;

import events.EventDetailsComponent;
import app.event.EventListEvent;

import documents.DocumentsComponent;
import wiki.WikiComponent;
import bookmark.BookmarkComponent;
import comments.CommentComponent;
import groupname.TimelineOptionsComponent;
import feedback.FeedbackComponent;
import filedetails.FileDetailsComponent;
import globalsearch.GlobalSearchComponent;
import home.HomeComponent;
import home.HomepageComponent;
import kudos.CreatePollComponent;
import timelinedetails.TimelineDetailsComponent;
import launchpad.LaunchpadComponent;
import main.MainComponent;
import onboard.OnBoardingComponent;
import sso.SsoComponent;
import about.AboutComponent;
import contactdetails.ContactDetailsComponent;
import attachments.ChannelAttachmentsComponent;
import reportitem.ReportItemComponent;
import shareitem.ShareItemComponent;
import createitem.TimelineCreateComponent;

import push.TenantDomainReporter;
import push.FirebasePayloadParser;

import validation.InputLengthValidator;

import image.loader.ContactImageLoader;

import crash.CrashProxy;
import app.content.actions.FeatureManager;
import app.dispatch.ContextAvailableListener;

import com.quaranix.messenger.android.feature.apps.OtherAppsActivity;
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppActivity;
import com.quaranix.messenger.android.feature.apps.wikis.WikiAppActivity;
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity;
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity;
import com.quaranix.messenger.android.feature.comments.SubCommentActivity;
import com.quaranix.messenger.android.feature.common.EnforceAppUpdateActivity;
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity;
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity;
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity;
import com.quaranix.messenger.android.feature.events.EventDetailsActivity;
import com.quaranix.messenger.android.feature.events.EventListActivity;
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity;
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity;
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchActivity;
import com.quaranix.messenger.android.feature.home.HomeActivity;
import com.quaranix.messenger.android.feature.home.HomepageActivity;
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity;
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity;
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity;
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity;
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity;
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity;
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity;
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity;
import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity;
import com.quaranix.messenger.android.feature.main.MainActivity;
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity;
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity;
import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.squareup.moshi.JsonAdapter;

/**
 * Abstract, so a concrete screen class must extend it and pass its layout id and componentType to
 * the constructor; that pair is the only configuration an instance has. Implementing
 * GeneratedComponentManager<Object> is what requires generatedComponent and lets code holding the
 * instance through that interface ask it for its component object. The componentType passed in has
 * to agree with the subclass, because injectMembers casts this to one fixed class per type.
 */
public abstract class GeneratedActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  // Selects which activity's injection this instance performs.
  public final int componentType;

  /**
   * Within this class it is null until the first successful run of componentManager or one of its
   * lazyComponent helpers, then holds the same manager for the life of the instance, because every
   * writer checks for null again under componentLock before assigning. volatile gives the
   * unsynchronized outer null check a happens-before edge with the assignment, so a thread that
   * reads a non-null value outside the lock sees a fully constructed manager.
   */
  public volatile ActivityComponentManager component;

  /**
   * Monitor used by every double-checked block in this class, both the inline ones in
   * componentManager and the twenty-six private helpers. It is a plain Object made per instance in
   * the constructor, so creating the manager for one activity does not make another activity wait.
   */
  public final Object componentLock;

  /**
   * Written in the constructor and otherwise read and written only in injectMembers within this
   * class. Each branch sets it to true before calling generatedComponent or any provider, so a
   * second call returns at once. Because the flag is set first, a branch that throws part-way, for
   * example on a ClassCastException, still leaves it true and a later call will not run the branch
   * again; fields assigned before the throw keep their values and the rest stay unset.
   */
  public boolean membersInjected;

  /**
   * Every instance gets exactly one registration in this constructor. componentType 1 to 20 calls
   * addOnContextAvailableListener with a ContextAvailableListener of a remapped id, for example 5 gives 11 and 10 gives 18.
   * componentType 21 to 29 passes an ActionDispatcher to addOnContextAvailableListener with index componentType - 21, so 21
   * gives 0 and 29 gives 8. Any other value, including 0 and negative numbers, falls to the
   * default and registers id 1.
   */
  public GeneratedActivityBase(int contentLayoutId, int componentType) {
    // Java requires this call first; contentLayoutId goes to BaseActivity unchanged, so the layout
    // is not derived from componentType here and a subclass chooses both values independently.
    super(contentLayoutId);
    // Assigned before the switch below registers a listener holding this, so the listener,
    // whenever it runs, sees the final value. Being final, it cannot change afterwards, which
    // keeps the branches chosen in componentManager, createComponent, injectMembers and
    // getDefaultViewModelProviderFactory consistent for the life of the instance.
    this.componentType = componentType;
    // Created before any listener is registered. componentManager synchronizes on this object and
    // synchronizing on null would throw NullPointerException, so the lock has to exist before
    // anything that could reach componentManager is handed this.
    this.componentLock = new Object();
    // Starts false so that the first injectMembers call runs its branch in full.
    this.membersInjected = false;
    // The ids passed to the listener are not contiguous. 5 through 9 map to 11 through 15, and 10
    // skips to 18. Keep the mapping exactly as it stands when adding a type, not recomputed from
    // an offset.
    switch(componentType){
      // componentType 1 to 4 map to ids 2 to 5, an offset of one: 1 gives 2 and 4 gives 5. Across
      // the whole switch the ids passed to ContextAvailableListener are 1 to 5, 11 to 15, 18 and
      // 20 to 29; ids 6 to 10, 16, 17 and 19 do not appear in this constructor.
      case 1: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 2));
        break;
      }
      case 2: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 3));
        break;
      }
      case 3: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 4));
        break;
      }
      case 4: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 5));
        break;
      }
      case 5: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 11));
        break;
      }
      case 6: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 12));
        break;
      }
      case 7: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 13));
        break;
      }
      case 8: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 14));
        break;
      }
      case 9: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 15));
        break;
      }
      case 10: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 18));
        break;
      }
      // From componentType 11 through 20 the offset is nine: 11 gives 20, 15 gives 24 and 20 gives
      // 29, so these ten cases together produce the contiguous ids 20 to 29.
      case 11: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 20));
        break;
      }
      case 12: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 21));
        break;
      }
      case 13: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 22));
        break;
      }
      case 14: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 23));
        break;
      }
      case 15: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 24));
        break;
      }
      case 16: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 25));
        break;
      }
      case 17: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 26));
        break;
      }
      case 18: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 27));
        break;
      }
      case 19: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 28));
        break;
      }
      case 20: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 29));
        break;
      }
      // These nine cases register an ActionDispatcher instead of a ContextAvailableListener. The
      // this-qualified call resolves to the same addOnContextAvailableListener as the unqualified
      // calls above; only the listener class and its numbering change, so moving a type into or
      // out of this range changes which listener class it gets.
      case 21: {
        this.addOnContextAvailableListener(new ActionDispatcher(this, 0));
        break;
      }
      case 22: {
        this.addOnContextAvailableListener(new ActionDispatcher(this, 1));
        break;
      }
      case 23: {
        this.addOnContextAvailableListener(new ActionDispatcher(this, 2));
        break;
      }
      case 24: {
        this.addOnContextAvailableListener(new ActionDispatcher(this, 3));
        break;
      }
      case 25: {
        this.addOnContextAvailableListener(new ActionDispatcher(this, 4));
        break;
      }
      case 26: {
        this.addOnContextAvailableListener(new ActionDispatcher(this, 5));
        break;
      }
      case 27: {
        this.addOnContextAvailableListener(new ActionDispatcher(this, 6));
        break;
      }
      case 28: {
        this.addOnContextAvailableListener(new ActionDispatcher(this, 7));
        break;
      }
      case 29: {
        this.addOnContextAvailableListener(new ActionDispatcher(this, 8));
        break;
      }
      // componentType 30 also lands here, although injectMembers gives it a branch of its own. An
      // instance registering id 1 may therefore take the case 0 branch, the case 30 branch or the
      // default branch of injectMembers: 0 goes to case 0, 30 to case 30, and 31 or -1 to the
      // default.
      default: {
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
        break;
      }
    }
  }

  /**
   * Returns this activity's single ActivityComponentManager, creating it on first use. Every branch performs the
   * same double-checked lazy initialisation against component and componentLock. So behaviour does
   * not depend on componentType here, only on whether a component already exists.
   */
  public final ActivityComponentManager componentManager() {
    // The switch only picks which copy of one lazy routine runs. componentType 0 to 25 call
    // lazyComponentA to lazyComponentZ in order, so 0 gives A, 3 gives D and 25 gives Z; 26, 27,
    // 28 and every other value run the same routine inline. All copies share the component field
    // and componentLock, so which copy runs has no effect on the result.
    switch(componentType){
      case 0: {
        return lazyComponentA();
      }
      case 1: {
        return lazyComponentB();
      }
      case 2: {
        return lazyComponentC();
      }
      case 3: {
        return lazyComponentD();
      }
      case 4: {
        return lazyComponentE();
      }
      case 5: {
        return lazyComponentF();
      }
      case 6: {
        return lazyComponentG();
      }
      case 7: {
        return lazyComponentH();
      }
      case 8: {
        return lazyComponentI();
      }
      case 9: {
        return lazyComponentJ();
      }
      case 10: {
        return lazyComponentK();
      }
      case 11: {
        return lazyComponentL();
      }
      case 12: {
        return lazyComponentM();
      }
      case 13: {
        return lazyComponentN();
      }
      case 14: {
        return lazyComponentO();
      }
      case 15: {
        return lazyComponentP();
      }
      case 16: {
        return lazyComponentQ();
      }
      case 17: {
        return lazyComponentR();
      }
      case 18: {
        return lazyComponentS();
      }
      case 19: {
        return lazyComponentT();
      }
      case 20: {
        return lazyComponentU();
      }
      case 21: {
        return lazyComponentV();
      }
      case 22: {
        return lazyComponentW();
      }
      case 23: {
        return lazyComponentX();
      }
      case 24: {
        return lazyComponentY();
      }
      case 25: {
        return lazyComponentZ();
      }
      case 26: {
        // Fast path: once component is set, this volatile read returns the existing manager
        // without taking the lock, which is what happens on every call after the first.
        if (component == null) {
          // Only callers that found component null reach this point and queue on componentLock.
          synchronized (componentLock) {
            // Second check under the lock. If two threads both saw null outside, the first one in
            // creates the manager; the second enters afterwards, finds the field set and skips
            // creation, so both return the same manager and createComponent runs once.
            if (component == null) {
              component = createComponent();
            }
          }
        }
        // component is non-null here unless createComponent threw, because every branch of
        // createComponent returns a newly constructed object rather than null.
        return component;
      }
      // Same routine as case 26. A change to how the manager is created has to be made in each
      // inline copy and in every lazyComponent helper, since none of them calls another.
      case 27: {
        if (component == null) {
          synchronized (componentLock) {
            if (component == null) {
              component = createComponent();
            }
          }
        }
        return component;
      }
      // Third inline copy, identical to cases 26 and 27.
      case 28: {
        if (component == null) {
          synchronized (componentLock) {
            if (component == null) {
              component = createComponent();
            }
          }
        }
        return component;
      }
      // Reached for componentType 29, 30 and any value outside 0 to 28, including negatives, with
      // the same result as every other branch.
      default: {
        if (component == null) {
          synchronized (componentLock) {
            if (component == null) {
              component = createComponent();
            }
          }
        }
        return component;
      }
    }
  }

  /**
   * Exposes the object produced by the component's own generatedComponent(). Every branch routes through
   * componentManager, so the first call here also triggers lazy creation of the component.
   */
  @Override
  public final Object generatedComponent() {
    // Each branch calls componentManager afresh; after the first call that returns the stored
    // manager without locking, so repeated calls cost a field read plus the manager's own
    // generatedComponent.
    switch(componentType){
      case 0: {
        // The returned Object is what injectMembers casts to a feature component type and then to
        // AppComponent2; its runtime class therefore decides whether those casts succeed, not
        // anything chosen in this method.
        return componentManager().generatedComponent();
      }
      case 1: {
        return componentManager().generatedComponent();
      }
      case 2: {
        return componentManager().generatedComponent();
      }
      case 3: {
        return componentManager().generatedComponent();
      }
      case 4: {
        return componentManager().generatedComponent();
      }
      case 5: {
        return componentManager().generatedComponent();
      }
      case 6: {
        return componentManager().generatedComponent();
      }
      case 7: {
        return componentManager().generatedComponent();
      }
      case 8: {
        return componentManager().generatedComponent();
      }
      case 9: {
        return componentManager().generatedComponent();
      }
      case 10: {
        return componentManager().generatedComponent();
      }
      case 11: {
        return componentManager().generatedComponent();
      }
      case 12: {
        return componentManager().generatedComponent();
      }
      case 13: {
        return componentManager().generatedComponent();
      }
      case 14: {
        return componentManager().generatedComponent();
      }
      case 15: {
        return componentManager().generatedComponent();
      }
      case 16: {
        return componentManager().generatedComponent();
      }
      case 17: {
        return componentManager().generatedComponent();
      }
      case 18: {
        return componentManager().generatedComponent();
      }
      case 19: {
        return componentManager().generatedComponent();
      }
      case 20: {
        return componentManager().generatedComponent();
      }
      case 21: {
        return componentManager().generatedComponent();
      }
      case 22: {
        return componentManager().generatedComponent();
      }
      case 23: {
        return componentManager().generatedComponent();
      }
      case 24: {
        return componentManager().generatedComponent();
      }
      case 25: {
        return componentManager().generatedComponent();
      }
      case 26: {
        return componentManager().generatedComponent();
      }
      case 27: {
        return componentManager().generatedComponent();
      }
      case 28: {
        return componentManager().generatedComponent();
      }
      // Serves componentType 29, 30 and any unlisted value; both the case 30 branch and the
      // default branch of injectMembers get their object through here.
      default: {
        return componentManager().generatedComponent();
      }
    }
  }

  /**
   * Used by componentManager only for componentType 0, whose injectMembers branch casts this to
   * OtherAppsActivity. Like the other twenty-five helpers it writes the shared component field, so
   * the manager it creates is the one every later call returns.
   */
  private ActivityComponentManager lazyComponentA() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          // Creation happens inside the lock, so its cost is paid once per instance. If
          // createComponent throws, the exception leaves this method, component stays null and the
          // next call starts again from the outer check.
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 1, the DocumentsAppActivity branch of injectMembers; same body as
   * lazyComponentA, storing into the same field.
   */
  private ActivityComponentManager lazyComponentB() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 2, whose injectMembers branch expects a WikiAppActivity and a
   * WikiComponent.
   */
  private ActivityComponentManager lazyComponentC() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 3, the SavedBookmarkActivity type, which receives more than the
   * seven common fields during injection.
   */
  private ActivityComponentManager lazyComponentD() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 4, whose constructor case registers ContextAvailableListener id 5.
   */
  private ActivityComponentManager lazyComponentE() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 5, injected as a ChannelAttachmentsActivity with a coil image
   * loader and a base URL resolver added.
   */
  private ActivityComponentManager lazyComponentF() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 6, the SubCommentActivity type, registered in the constructor with
   * listener id 12.
   */
  private ActivityComponentManager lazyComponentG() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 7, injected as a CommunitiesListActivity from a
   * CommunitiesListComponent.
   */
  private ActivityComponentManager lazyComponentH() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 8, whose component object must be a CommunityMarker as well as an
   * AppComponent2.
   */
  private ActivityComponentManager lazyComponentI() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 9, the ContactDetailsActivity type, whose injection also
   * constructs a TranslationLoader.
   */
  private ActivityComponentManager lazyComponentJ() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 10, injected as a GroupNameActivity from a
   * TimelineOptionsComponent.
   */
  private ActivityComponentManager lazyComponentK() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 11, the EventDetailsActivity type, registered with listener id 20.
   */
  private ActivityComponentManager lazyComponentL() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 12, injected as an EventListActivity; its component object is cast
   * to EventListEvent.
   */
  private ActivityComponentManager lazyComponentM() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 13, the FeedbackCultureCardsActivity type, which reads provider10
   * from AppComponent2.
   */
  private ActivityComponentManager lazyComponentN() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 14, injected as a FileDetailsActivity.
   */
  private ActivityComponentManager lazyComponentO() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 15, the GlobalSearchActivity type, which gets the seven common
   * fields only.
   */
  private ActivityComponentManager lazyComponentP() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 16, injected as a HomeActivity with three extra fields.
   */
  private ActivityComponentManager lazyComponentQ() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 17, the HomepageActivity type, registered with listener id 26.
   */
  private ActivityComponentManager lazyComponentR() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 18, the CreatePollOrKudosActivity type, registered with listener
   * id 27.
   */
  private ActivityComponentManager lazyComponentS() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 19, injected as an AboutActivity.
   */
  private ActivityComponentManager lazyComponentT() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 20, whose injectMembers branch casts the component object to
   * BlogRepository.
   */
  private ActivityComponentManager lazyComponentU() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 21, the first type that registers an ActionDispatcher in the
   * constructor; it is injected as a NotificationsActivity.
   */
  private ActivityComponentManager lazyComponentV() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 22, injected as a CreateTimelineItemActivity.
   */
  private ActivityComponentManager lazyComponentW() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 23, the TimelineDetailsActivity type.
   */
  private ActivityComponentManager lazyComponentX() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 24, injected as a ReportItemActivity.
   */
  private ActivityComponentManager lazyComponentY() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Used only for componentType 25, the last type with a named helper; 26 and above run the
   * routine inline in componentManager.
   */
  private ActivityComponentManager lazyComponentZ() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Constructs a new ActivityComponentManager bound to this activity on every call and does not store it. Call it
   * only through componentManager; calling it directly would yield a second, separate component.
   */
  public final ActivityComponentManager createComponent() {
    // All thirty branches, cases 0 to 28 plus default, construct the same kind of object from
    // this, so componentType has no influence on the manager produced; only the null checks in
    // componentManager decide whether this runs.
    switch(componentType){
      case 0: {
        return new ActivityComponentManager((Activity) this);
      }
      case 1: {
        return new ActivityComponentManager((Activity) this);
      }
      case 2: {
        return new ActivityComponentManager((Activity) this);
      }
      case 3: {
        return new ActivityComponentManager((Activity) this);
      }
      case 4: {
        return new ActivityComponentManager((Activity) this);
      }
      case 5: {
        return new ActivityComponentManager((Activity) this);
      }
      case 6: {
        return new ActivityComponentManager((Activity) this);
      }
      case 7: {
        return new ActivityComponentManager((Activity) this);
      }
      case 8: {
        return new ActivityComponentManager((Activity) this);
      }
      case 9: {
        return new ActivityComponentManager((Activity) this);
      }
      case 10: {
        return new ActivityComponentManager((Activity) this);
      }
      case 11: {
        return new ActivityComponentManager((Activity) this);
      }
      case 12: {
        return new ActivityComponentManager((Activity) this);
      }
      case 13: {
        return new ActivityComponentManager((Activity) this);
      }
      case 14: {
        return new ActivityComponentManager((Activity) this);
      }
      case 15: {
        return new ActivityComponentManager((Activity) this);
      }
      case 16: {
        return new ActivityComponentManager((Activity) this);
      }
      case 17: {
        return new ActivityComponentManager((Activity) this);
      }
      case 18: {
        return new ActivityComponentManager((Activity) this);
      }
      case 19: {
        return new ActivityComponentManager((Activity) this);
      }
      case 20: {
        return new ActivityComponentManager((Activity) this);
      }
      case 21: {
        return new ActivityComponentManager((Activity) this);
      }
      case 22: {
        return new ActivityComponentManager((Activity) this);
      }
      case 23: {
        return new ActivityComponentManager((Activity) this);
      }
      case 24: {
        return new ActivityComponentManager((Activity) this);
      }
      case 25: {
        return new ActivityComponentManager((Activity) this);
      }
      case 26: {
        return new ActivityComponentManager((Activity) this);
      }
      case 27: {
        return new ActivityComponentManager((Activity) this);
      }
      case 28: {
        return new ActivityComponentManager((Activity) this);
      }
      // Covers 29, 30 and any unlisted componentType the same way as the numbered cases.
      default: {
        return new ActivityComponentManager((Activity) this);
      }
    }
  } 

  /**
   * Fills the activity's fields from the component graph. The object returned by generatedComponent() is cast to
   * the feature component type and then to AppComponent2, and the shared core graph is reached
   * through coreComponent. The cast on this must match the concrete activity for the current
   * componentType, or a ClassCastException is thrown.
   */
  public void injectMembers() {
    // Each branch keeps one order: check and set membersInjected, obtain the component object,
    // cast this to the screen class, reach AppComponent2 and its coreComponent, assign seven
    // fields that every branch assigns, then the screen's own fields. Of the seven, sharedPrefs,
    // appLockTimeOutDelegate, featureManager and mixpanelManager come from the core graph, while
    // navigatorFactory, viewModelErrorConsumerFactory and urlNavigatorFactory come from providers
    // on AppComponent2 itself.
    switch(componentType){
      case 0: {
        // Testing and setting the flag before generatedComponent means a repeat call touches
        // neither the component nor any provider.
        if (membersInjected==false) {
          membersInjected=true;
          // For componentType 0 the object must be both a ChannelDeletionAdapter and an
          // AppComponent2; if either cast fails, ClassCastException leaves the method with
          // membersInjected already true.
          ChannelDeletionAdapter activityComponent = (ChannelDeletionAdapter) generatedComponent();
          // The cast checks the runtime class even though the result is held as BaseActivity, so
          // only an OtherAppsActivity instance gets past this line.
          BaseActivity baseActivity = (OtherAppsActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          // In this branch the core graph is reached only through this field; every core provider
          // below is read via this one reference.
          AppComponent appComponent = appComponent2.coreComponent;
          baseActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          baseActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          baseActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          baseActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          baseActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          // featureManager is the only common field filled by calling a method, createUserStore,
          // instead of a provider's get(), and this holds in every branch.
          baseActivity.featureManager = appComponent.createUserStore();
          baseActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
        }
        break;
      }
      case 1: {
        if (membersInjected==false) {
          membersInjected=true;
          // Same seven common fields as componentType 0, but the component object must be a
          // DocumentsComponent and this a DocumentsAppActivity.
          DocumentsComponent activityComponent = (DocumentsComponent) generatedComponent();
          BaseActivity baseActivity = (DocumentsAppActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          baseActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          baseActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          baseActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          baseActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          baseActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          baseActivity.featureManager = appComponent.createUserStore();
          baseActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
        }
        break;
      }
      case 2: {
        if (membersInjected==false) {
          membersInjected=true;
          // Again only the common fields, with the component cast to WikiComponent and this to
          // WikiAppActivity.
          WikiComponent activityComponent = (WikiComponent) generatedComponent();
          BaseActivity baseActivity = (WikiAppActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          baseActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          baseActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          baseActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          baseActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          baseActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          baseActivity.featureManager = appComponent.createUserStore();
          baseActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
        }
        break;
      }
      case 3: {
        if (membersInjected==false) {
          membersInjected=true;
          // SavedBookmarkActivity receives, beyond the seven common fields, factory from
          // AppComponent2's provider3 and mimeTypeGuesser from the core graph. The variable keeps
          // the concrete type so those subclass fields can be assigned.
          BookmarkComponent activityComponent = (BookmarkComponent) generatedComponent();
          SavedBookmarkActivity savedBookmarkActivity = (SavedBookmarkActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          savedBookmarkActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          savedBookmarkActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          savedBookmarkActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          savedBookmarkActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          savedBookmarkActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          savedBookmarkActivity.featureManager = appComponent.createUserStore();
          savedBookmarkActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          savedBookmarkActivity.factory = (ReceiverComponentHolder) appComponent2.provider3.get();
          savedBookmarkActivity.mimeTypeGuesser = (MimeTypeResolver) appComponent.mimeTypeGuesser.get();
          TranslationsRepository translationsRepository = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
        }
        break;
      }
      case 5: {
        if (membersInjected==false) {
          membersInjected=true;
          // ChannelAttachmentsActivity adds a coil ImageLoader and a BaseUrlResolver, both from
          // core providers, after the common fields.
          ChannelAttachmentsComponent activityComponent = (ChannelAttachmentsComponent) generatedComponent();
          ChannelAttachmentsActivity channelAttachmentsActivity = (ChannelAttachmentsActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          channelAttachmentsActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          channelAttachmentsActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          channelAttachmentsActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          channelAttachmentsActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          channelAttachmentsActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          channelAttachmentsActivity.featureManager = appComponent.createUserStore();
          channelAttachmentsActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          channelAttachmentsActivity.coilImageLoader = (coil.ImageLoader) appComponent.coilImageLoader.get();
          channelAttachmentsActivity.baseUrlResolver = (BaseUrlResolver) appComponent.baseUrlResolverProvider.get();
        }
        break;
      }
      case 6: {
        if (membersInjected==false) {
          membersInjected=true;
          // SubCommentActivity adds translationsRepository from the core graph.
          CommentComponent activityComponent = (CommentComponent) generatedComponent();
          SubCommentActivity subCommentActivity = (SubCommentActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          subCommentActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          subCommentActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          subCommentActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          subCommentActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          subCommentActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          subCommentActivity.featureManager = appComponent.createUserStore();
          subCommentActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          subCommentActivity.translationsRepository = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
        }
        break;
      }
      case 7: {
        if (membersInjected==false) {
          membersInjected=true;
          // CommunitiesListActivity adds translationsRepository from the core graph to the common
          // fields.
          CommunitiesListComponent activityComponent = (CommunitiesListComponent) generatedComponent();
          CommunitiesListActivity communitiesListActivity = (CommunitiesListActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          communitiesListActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          communitiesListActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          communitiesListActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          communitiesListActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          communitiesListActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          communitiesListActivity.featureManager = appComponent.createUserStore();
          communitiesListActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          communitiesListActivity.translationsRepository = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
          TenantDomainReporter tenantDomainReporter = (TenantDomainReporter) appComponent.tenantDomainReporterProvider.get();
        }
        break;
      }
      case 8: {
        if (membersInjected==false) {
          membersInjected=true;
          // The component object must be a CommunityMarker and an AppComponent2; detailsPresenter
          // takes the ContactImageLoader from the core graph.
          CommunityMarker activityComponent = (CommunityMarker) generatedComponent();
          CommunityDetailsActivity communityDetailsActivity = (CommunityDetailsActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          communityDetailsActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          communityDetailsActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          communityDetailsActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          communityDetailsActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          communityDetailsActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          communityDetailsActivity.featureManager = appComponent.createUserStore();
          communityDetailsActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          communityDetailsActivity.detailsPresenter = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
        }
        break;
      }
      case 9: {
        if (membersInjected==false) {
          membersInjected=true;
          // ContactDetailsActivity adds chatSyncer and imageLoader from core providers and a
          // permissionHandler built within this branch.
          ContactDetailsComponent activityComponent = (ContactDetailsComponent) generatedComponent();
          ContactDetailsActivity contactDetailsActivity = (ContactDetailsActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          contactDetailsActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          contactDetailsActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          contactDetailsActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          contactDetailsActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          contactDetailsActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          contactDetailsActivity.featureManager = appComponent.createUserStore();
          contactDetailsActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          contactDetailsActivity.chatSyncer = (ChatSyncer) appComponent.chatSyncer.get();
          contactDetailsActivity.imageLoader = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
          // The TranslationLoader is constructed on each injection from three core providers: the
          // API interface, shared prefs storage and Resources. sharedPrefsStorageProvider is read
          // a second time here, after the read for sharedPrefs above.
          contactDetailsActivity.permissionHandler = new TranslationLoader((CoyoApiInterface) appComponent.coyoApiInterfaceProvider.get(), (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get(), (Resources) appComponent.resources.get());
          TrackingMarker trackingMarker = (TrackingMarker) appComponent.trackingMarkerProvider.get();
          ErrorStateViewModel errorStateViewModel = (ErrorStateViewModel) appComponent.errorHandlerProvider.get();
        }
        break;
      }
      case 10: {
        if (membersInjected==false) {
          membersInjected=true;
          // GroupNameActivity is filled through a TimelineOptionsComponent; formHelper takes the
          // ContactImageLoader and helper the InputLengthValidator, both from core providers.
          TimelineOptionsComponent activityComponent = (TimelineOptionsComponent) generatedComponent();
          GroupNameActivity groupNameActivity = (GroupNameActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          groupNameActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          groupNameActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          groupNameActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          groupNameActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          groupNameActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          groupNameActivity.featureManager = appComponent.createUserStore();
          groupNameActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          groupNameActivity.formHelper = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
          groupNameActivity.helper = (InputLengthValidator) appComponent.inputLengthValidatorProvider.get();
        }
        break;
      }
      case 11: {
        if (membersInjected==false) {
          membersInjected=true;
          // EventDetailsActivity adds imageLoader from the contact image loader provider of the
          // core graph.
          EventDetailsComponent activityComponent = (EventDetailsComponent) generatedComponent();
          EventDetailsActivity eventDetailsActivity = (EventDetailsActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          eventDetailsActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          eventDetailsActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          eventDetailsActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          eventDetailsActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          eventDetailsActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          eventDetailsActivity.featureManager = appComponent.createUserStore();
          eventDetailsActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          BaseUrlResolver baseUrlResolver = (BaseUrlResolver) appComponent.baseUrlResolverProvider.get();
          eventDetailsActivity.imageLoader = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
        }
        break;
      }
      case 12: {
        if (membersInjected==false) {
          membersInjected=true;
          // The component object is cast to EventListEvent; EventListActivity adds baseUrlResolver
          // and a coil imageLoader, both from the core graph.
          EventListEvent activityComponent = (EventListEvent) generatedComponent();
          EventListActivity eventListActivity = (EventListActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          eventListActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          eventListActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          eventListActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          eventListActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          eventListActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          eventListActivity.featureManager = appComponent.createUserStore();
          eventListActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          eventListActivity.baseUrlResolver = (BaseUrlResolver) appComponent.baseUrlResolverProvider.get();
          eventListActivity.imageLoader = (coil.ImageLoader) appComponent.coilImageLoader.get();
        }
        break;
      }
      case 13: {
        if (membersInjected==false) {
          membersInjected=true;
          // FeedbackCultureCardsActivity's one extra field, featureHelper, comes from
          // AppComponent2's provider10 rather than from the core graph.
          FeedbackComponent activityComponent = (FeedbackComponent) generatedComponent();
          FeedbackCultureCardsActivity feedbackCultureCardsActivity = (FeedbackCultureCardsActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          feedbackCultureCardsActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          feedbackCultureCardsActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          feedbackCultureCardsActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          feedbackCultureCardsActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          feedbackCultureCardsActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          feedbackCultureCardsActivity.featureManager = appComponent.createUserStore();
          feedbackCultureCardsActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          feedbackCultureCardsActivity.featureHelper = (ComposerHolder) appComponent2.provider10.get();
        }
        break;
      }
      case 14: {
        if (membersInjected==false) {
          membersInjected=true;
          // FileDetailsActivity adds contentFormatter and sharedPrefsStorage; the latter is read
          // from the same provider as the common sharedPrefs field.
          FileDetailsComponent activityComponent = (FileDetailsComponent) generatedComponent();
          FileDetailsActivity fileDetailsActivity = (FileDetailsActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          fileDetailsActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          fileDetailsActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          fileDetailsActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          fileDetailsActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          fileDetailsActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          fileDetailsActivity.featureManager = appComponent.createUserStore();
          fileDetailsActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          fileDetailsActivity.contentFormatter = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
          io.noties.markwon.Markwon markwon = (io.noties.markwon.Markwon) appComponent.markwon.get();
          fileDetailsActivity.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
        }
        break;
      }
      case 15: {
        if (membersInjected==false) {
          membersInjected=true;
          // GlobalSearchActivity gets only the common fields, so a BaseActivity variable suffices
          // after the concrete cast.
          GlobalSearchComponent activityComponent = (GlobalSearchComponent) generatedComponent();
          BaseActivity globalSearchActivity = (GlobalSearchActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          globalSearchActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          globalSearchActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          globalSearchActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          globalSearchActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          globalSearchActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          globalSearchActivity.featureManager = appComponent.createUserStore();
          globalSearchActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
        }
        break;
      }
      case 16: {
        if (membersInjected==false) {
          membersInjected=true;
          // HomeActivity adds pushRegistration, chatClient and featureFlags, read from the contact
          // image loader, notificationCanceller and timelineHolder providers of the core graph.
          HomeComponent activityComponent = (HomeComponent) generatedComponent();
          HomeActivity homeActivity = (HomeActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          homeActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          homeActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          homeActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          homeActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          homeActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          homeActivity.featureManager = appComponent.createUserStore();
          homeActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          homeActivity.pushRegistration = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
          homeActivity.chatClient = (NotificationCanceller) appComponent.notificationCanceller.get();
          homeActivity.featureFlags = (FeatureManager) appComponent.timelineHolder.get();
        }
        break;
      }
      case 17: {
        if (membersInjected==false) {
          membersInjected=true;
          // HomepageActivity gets the common fields only.
          HomepageComponent activityComponent = (HomepageComponent) generatedComponent();
          BaseActivity homepageActivity = (HomepageActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          homepageActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          homepageActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          homepageActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          homepageActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          homepageActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          homepageActivity.featureManager = appComponent.createUserStore();
          homepageActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
        }
        break;
      }
      case 18: {
        if (membersInjected==false) {
          membersInjected=true;
          // CreatePollOrKudosActivity receives five extra fields: four from the core graph and
          // imageLoader from AppComponent2's notifierFactoryProvider.
          CreatePollComponent activityComponent = (CreatePollComponent) generatedComponent();
          CreatePollOrKudosActivity createPollOrKudosActivity = (CreatePollOrKudosActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          createPollOrKudosActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          createPollOrKudosActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          createPollOrKudosActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          createPollOrKudosActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          createPollOrKudosActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          createPollOrKudosActivity.featureManager = appComponent.createUserStore();
          createPollOrKudosActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          createPollOrKudosActivity.toolbarHelper = (io.noties.markwon.Markwon) appComponent.markwon.get();
          createPollOrKudosActivity.fileHelper = (BaseUrlResolver) appComponent.baseUrlResolverProvider.get();
          createPollOrKudosActivity.pollPermissions = (coil.ImageLoader) appComponent.coilImageLoader.get();
          createPollOrKudosActivity.translationsRepository = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
          createPollOrKudosActivity.imageLoader = (NotifierFactory) appComponent2.notifierFactoryProvider.get();
        }
        break;
      }
      case 19: {
        if (membersInjected==false) {
          membersInjected=true;
          // AboutActivity gets the common fields only.
          AboutComponent activityComponent = (AboutComponent) generatedComponent();
          BaseActivity aboutActivity = (AboutActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          aboutActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          aboutActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          aboutActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          aboutActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          aboutActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          aboutActivity.featureManager = appComponent.createUserStore();
          aboutActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
        }
        break;
      }
      case 20: {
        if (membersInjected==false) {
          membersInjected=true;
          // This branch casts the result of generatedComponent() to BlogRepository rather than to a Component type.
          // It still has to be an AppComponent2 for the following cast to succeed.
          BlogRepository blogRepository = (BlogRepository) generatedComponent();
          // BlogArticlesActivity receives the seven common fields and nothing more.
          BaseActivity blogArticlesActivity = (BlogArticlesActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) blogRepository;
          AppComponent appComponent = appComponent2.coreComponent;
          blogArticlesActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          blogArticlesActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          blogArticlesActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          blogArticlesActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          blogArticlesActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          blogArticlesActivity.featureManager = appComponent.createUserStore();
          blogArticlesActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
        }
        break;
      }
      case 21: {
        if (membersInjected==false) {
          membersInjected=true;
          // NotificationsActivity gets the common fields only; its constructor case registers
          // ActionDispatcher index 0.
          NotificationsComponent activityComponent = (NotificationsComponent) generatedComponent();
          BaseActivity notificationsActivity = (NotificationsActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          notificationsActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          notificationsActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          notificationsActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          notificationsActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          notificationsActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          notificationsActivity.featureManager = appComponent.createUserStore();
          notificationsActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
        }
        break;
      }
      case 22: {
        if (membersInjected==false) {
          membersInjected=true;
          // CreateTimelineItemActivity adds contactImageLoader, viewModelFactory from
          // AppComponent2, sharedPrefsStorage from the same core provider as sharedPrefs, and
          // notifierFactory from AppComponent2.
          TimelineCreateComponent activityComponent = (TimelineCreateComponent) generatedComponent();
          CreateTimelineItemActivity createTimelineItemActivity = (CreateTimelineItemActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          createTimelineItemActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          createTimelineItemActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          createTimelineItemActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          createTimelineItemActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          createTimelineItemActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          createTimelineItemActivity.featureManager = appComponent.createUserStore();
          createTimelineItemActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          createTimelineItemActivity.contactImageLoader = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
          createTimelineItemActivity.viewModelFactory = (ViewModelFactory) appComponent2.viewModelFactoryProvider.get();
          createTimelineItemActivity.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          String stringValue = (String) appComponent.stringProvider.get();
          createTimelineItemActivity.notifierFactory = (NotifierFactory) appComponent2.notifierFactoryProvider.get();
        }
        break;
      }
      case 23: {
        if (membersInjected==false) {
          membersInjected=true;
          // TimelineDetailsActivity has only the seven common fields assigned on it in this
          // branch.
          TimelineDetailsComponent activityComponent = (TimelineDetailsComponent) generatedComponent();
          BaseActivity timelineDetailsActivity = (TimelineDetailsActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          timelineDetailsActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          timelineDetailsActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          timelineDetailsActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          timelineDetailsActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          timelineDetailsActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          timelineDetailsActivity.featureManager = appComponent.createUserStore();
          timelineDetailsActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          ContactImageLoader contactImageLoader = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
          io.noties.markwon.Markwon markwon = (io.noties.markwon.Markwon) appComponent.markwon.get();
        }
        break;
      }
      case 24: {
        if (membersInjected==false) {
          membersInjected=true;
          // ReportItemActivity has only the common fields assigned.
          ReportItemComponent activityComponent = (ReportItemComponent) generatedComponent();
          BaseActivity reportItemActivity = (ReportItemActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          reportItemActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          reportItemActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          reportItemActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          reportItemActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          reportItemActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          reportItemActivity.featureManager = appComponent.createUserStore();
          reportItemActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
        }
        break;
      }
      case 25: {
        if (membersInjected==false) {
          membersInjected=true;
          // ShareItemActivity adds a router and a coil imageLoader.
          ShareItemComponent activityComponent = (ShareItemComponent) generatedComponent();
          ShareItemActivity shareItemActivity = (ShareItemActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          shareItemActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          shareItemActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          shareItemActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          shareItemActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          shareItemActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          shareItemActivity.featureManager = appComponent.createUserStore();
          shareItemActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          // The Router is constructed here with the activity itself instead of coming from a
          // provider, so each injected instance gets a Router bound to that instance.
          shareItemActivity.router = new navigation.Router(shareItemActivity);
          shareItemActivity.imageLoader = (coil.ImageLoader) appComponent.coilImageLoader.get();
        }
        break;
      }
      case 26: {
        if (membersInjected==false) {
          membersInjected=true;
          // LaunchpadActivity adds featureFlags, filled from the BaseUrlResolver provider, and a
          // Router of its own.
          LaunchpadComponent activityComponent = (LaunchpadComponent) generatedComponent();
          LaunchpadActivity launchpadActivity = (LaunchpadActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          launchpadActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          launchpadActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          launchpadActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          launchpadActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          launchpadActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          launchpadActivity.featureManager = appComponent.createUserStore();
          launchpadActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          launchpadActivity.featureFlags = (BaseUrlResolver) appComponent.baseUrlResolverProvider.get();
          // As in case 25, the Router wraps this activity and is created after the provider-backed
          // fields.
          launchpadActivity.router = new navigation.Router(launchpadActivity);
        }
        break;
      }
      case 27: {
        if (membersInjected==false) {
          membersInjected=true;
          // MainActivity gets the most extra fields: mainRouterFactory from AppComponent2's
          // provider12, then sharedPrefsStorage, firebaseUtils, translationsRepository and
          // crashProxy from the core graph.
          MainComponent activityComponent = (MainComponent) generatedComponent();
          MainActivity mainActivity = (MainActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          mainActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          mainActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          mainActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          mainActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          mainActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          mainActivity.featureManager = appComponent.createUserStore();
          mainActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          mainActivity.mainRouterFactory = (PushHandlerFactory) appComponent2.provider12.get();
          mainActivity.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          // firebaseUtils is built here from the core jsonAdapter provider, reached through
          // appComponent2.coreComponent. That is the same object as appComponent.
          mainActivity.firebaseUtils = new FirebasePayloadParser((JsonAdapter) appComponent2.coreComponent.jsonAdapterProvider.get());
          mainActivity.translationsRepository = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
          mainActivity.crashProxy = (CrashProxy) appComponent.crashProxy.get();
        }
        break;
      }
      case 28: {
        if (membersInjected==false) {
          membersInjected=true;
          // OnBoardingActivity adds only sharedPrefsStorage, from the same provider as
          // sharedPrefs.
          OnBoardingComponent activityComponent = (OnBoardingComponent) generatedComponent();
          OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          onBoardingActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          onBoardingActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          onBoardingActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          onBoardingActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          onBoardingActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          onBoardingActivity.featureManager = appComponent.createUserStore();
          onBoardingActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
          onBoardingActivity.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
        }
        break;
      }
      // componentType 30 is named only in this switch: the constructor gives it id 1 through its
      // default, and componentManager, generatedComponent, createComponent and
      // getDefaultViewModelProviderFactory reach it through their default branches.
      case 30: {
        if (membersInjected==false) {
          membersInjected=true;
          // Unlike the other branches, the component object is cast straight to AppComponent2 with
          // no feature component type in between.
          AppComponent2 appComponent2 = (AppComponent2) generatedComponent();
          // this must be an EnforceAppUpdateActivity, which receives the seven common fields only.
          EnforceAppUpdateActivity enforceAppUpdateActivity = (EnforceAppUpdateActivity) this;
          AppComponent appComponent = appComponent2.coreComponent;
          enforceAppUpdateActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          enforceAppUpdateActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          enforceAppUpdateActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          enforceAppUpdateActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          enforceAppUpdateActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          enforceAppUpdateActivity.featureManager = appComponent.createUserStore();
          enforceAppUpdateActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
        }
        break;
      }
      // componentType 4, 29 and any value outside 0 to 28 and 30 reach this branch. It casts this to
      // ReceiveSsoCallbackActivity and the result of generatedComponent() to SsoComponent, so those casts must hold
      // for such an instance.
      default: {
        if (membersInjected==false) {
          membersInjected=true;
          // If either cast fails, ClassCastException leaves with membersInjected already true, so
          // later calls will not try again and the fields stay unassigned.
          SsoComponent activityComponent = (SsoComponent) generatedComponent();
          BaseActivity receiveSsoCallbackActivity = (ReceiveSsoCallbackActivity) this;
          AppComponent2 appComponent2 = (AppComponent2) activityComponent;
          AppComponent appComponent = appComponent2.coreComponent;
          receiveSsoCallbackActivity.sharedPrefs = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          receiveSsoCallbackActivity.navigatorFactory = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
          receiveSsoCallbackActivity.viewModelErrorConsumerFactory = (StoreFactory) appComponent2.storeFactoryProvider.get();
          receiveSsoCallbackActivity.urlNavigatorFactory = (RepositoryFactory) appComponent2.repositoryFactoryProvider.get();
          receiveSsoCallbackActivity.appLockTimeOutDelegate = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          receiveSsoCallbackActivity.featureManager = appComponent.createUserStore();
          receiveSsoCallbackActivity.mixpanelManager = (AnalyticsTracker) appComponent.analyticsTracker.get();
        }
      }
    }
  } 

  /**
   * Wraps the value returned by the superclass getDefaultViewModelProviderFactory() through DefaultViewModelFactories.getActivityFactory with this activity. Every
   * componentType takes the same path.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Nothing is stored: each call asks the superclass for its factory again and passes it to
    // getActivityFactory again.
    switch(componentType){
      case 0: {
        // Passing this with the superclass factory lets Hilt build its own factory for this
        // activity, keeping the superclass factory as the one it falls back on for view models
        // Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 1: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 2: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 3: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 4: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 5: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 6: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 7: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 8: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 9: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 10: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 11: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 12: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 13: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 14: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 15: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 16: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 17: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 18: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 19: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 20: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 21: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 22: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 23: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 24: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 25: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 26: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 27: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      case 28: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      // Also serves componentType 29, 30 and any unlisted value.
      default: {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
    }
  } 
}
