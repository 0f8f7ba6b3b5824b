/*
 * Provides one shared base for many Hilt fragment types, and picks each fragment's behavior from
 * the variantIndex passed to the constructor instead of from subclass overrides. On attach it runs
 * the base onAttach, builds a context wrapper around the host context once, and then injects
 * dependencies once. Injection casts the lazily created Hilt component to the fragment's injector
 * interface and to FragmentComponent, casts this to the concrete fragment type, and copies
 * provider values into fields. getContext returns that wrapper, generatedComponent and
 * getDefaultViewModelProviderFactory both go through the one lazily created
 * FragmentComponentManager, and onGetLayoutInflater wraps the base inflater. The fields
 * componentManager, componentContext, hasDirectBootContext and injected are shared by all these
 * paths, and nothing in this class clears them once they are set.
 */
package allapps;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.api.InvalidationTracker;
import app.api.TranslationsRepository;

import app.persistence.dao.ContactDao2;

import app.content.actions.BlogArticleFragmentHost;

import app.contacts2.CreateChannelContactsFragment;
import channels.CreateChannelContactsFragmentInjector;

import dagger.hilt.internal.Preconditions;

import com.quaranix.messenger.android.feature.comments.SubCommentsFragment;
import com.quaranix.messenger.android.feature.home.news.CommentsFragment;
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment;
import com.squareup.moshi.JsonAdapter;

import comments.SubCommentsFragmentInjector;

import app.communities.ui.CommunitiesListFragment;
import communities.CommunitiesListFragmentInjector;
import app.communities.ui.CommunityInfoFragment;
import communities.CommunityInfoFragmentInjector;

import kotlin.coroutines.CoroutineContext;

import app.search.SearchFragment;
import contentsearch.SearchFragmentInjector;

import app.core.BaseUrlResolver;

import dashboard.DashboardFragment;
import dashboard.DashboardFragmentInjector;

import contactdetails.ContactDetailsFragment;
import details.DetailsFragmentInjector;

import di.AppComponent;
import app.di.AppComponent2;
import app.di.AccountComponentHolder;
import app.di.ServiceComponentHolder;
import app.di.MediaComponentHolder;
import app.di.ChatViewModelFactory;
import app.di.ColleagueFeedFactory;
import app.di.FragmentComponent;
import app.di.PushHandlerFactory;
import app.di.HolderThree;
import app.di.NotifierFactory;
import app.di.RepositoryFactory;
import app.di.SettingsFactory;
import app.di.StoreFactory;
import app.home.HomeTab;
import app.di.ViewModelFactory;

import app.documents.DocumentsAppFragment;
import documents.DocumentsAppFragmentInjector;

import app.event.EventInfoFragment;
import events.EventInfoFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import app.contacts3.HomeContactsFragment;
import homecontacts.HomeContactsFragmentInjector;

import image.loader.ContactImageLoader;

import coil.ImageLoader;

import inflation.AdapterUtils;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import io.noties.markwon.Markwon;

import menu.nav.MenuNavigationsFragment;
import menu.MenuNavigationsFragmentInjector;

import news.CommentsFragmentInjector;
import app.news.FeedsTabFragment;
import news.FeedsTabFragmentInjector;
import app.news.HomeFeedsFragment;
import news.HomeFeedsFragmentInjector;
import app.news.NewsFragment;
import news.NewsFragmentInjector;

import app.notifications.NotificationsFragment;
import notifications.NotificationsFragmentInjector;

import app.onboard.ChangePasswordFragment;
import onboarding.ChangePasswordFragmentInjector;
import app.onboard.DomainInputFragment;
import onboarding.DomainInputFragmentInjector;
import app.onboard.OnboardingLoginFragment;
import onboarding.OnboardingLoginFragmentInjector;
import app.onboard.WelcomeFragment;
import onboarding.WelcomeFragmentInjector;

import app.feature.subscription.PageInfoFragment;
import pageinfo.PageInfoFragmentInjector;

import app.pages.model.PageListFragment;
import pages.PageListFragmentInjector;

import push.FirebasePayloadParser;

import io.reactivex.Scheduler;

import app.globalsearch.GlobalSearchAdapter;
import app.globalsearch.GlobalSearchFragment;
import search.GlobalSearchFragmentInjector;
import app.globalsearch.GlobalSearchAdapter2;

import app.settings.SessionTimeoutManager;

import settings.PasswordFragmentInjector;
import app.biometric.SecurityFragment;
import settings.SecurityFragmentInjector;

import app.db.migration.SharedPrefsStorage;

import app.sync.ChatSyncer;
import app.sync.MimeTypeResolver;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.timeline2.TimelineFragment;
import timeline.TimelineFragmentInjector;

import app.wiki.WikiAppFragment;
import wiki.WikiAppFragmentInjector;

/**
 * A subclass must pass the index whose injectMembers branch casts to its own type, or the casts
 * there throw ClassCastException the first time the fragment attaches. Implementing
 * GeneratedComponentManager lets Hilt code ask this fragment for its component through
 * generatedComponent. Every other override here applies the same steps to every index.
 */
public abstract class HiltFragmentBase extends BlogArticleFragmentHost implements GeneratedComponentManager {
  /**
   * Guards only the creation of componentManager. It is final and built in the constructor, so it
   * exists before any thread can reach getComponentManager and synchronize on it.
   */
  public final Object componentLock;
  /**
   * Set to true at the start of an injectMembers branch, before any provider is read, so a second
   * call returns at once even if the first one threw partway through. Only the constructor sets it
   * back to false.
   */
  public boolean injected;
  /**
   * Marked volatile so that the unlocked null check in the double-checked getters sees either null
   * or a fully constructed manager. It is written only while componentLock is held.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Built from the host context the first time a wrapper helper runs, from attach or from
   * getContext, and reused afterwards. onAttach(Activity) compares the activity found inside it
   * with the newly attached one.
   */
  public ContextWrapper componentContext;
  /**
   * Computed from the host context when the wrapper is built. getContext() reads it to decide whether to
   * return the wrapper even when the host context is null.
   */
  public boolean hasDirectBootContext;
  /**
   * Chooses the branch in every switch below. Values 0 to 28 can have their own case, and anything
   * else, negative values included, takes default. Because it is final, a fragment cannot move to
   * another branch after construction.
   */
  public final int variantIndex;

  /**
   * contentLayoutId goes to the base class unchanged, and the index is stored before any override
   * can read it. Every branch of the switch that follows simply returns, so construction does the
   * same work for every index.
   */
  public HiltFragmentBase(int contentLayoutId, int variantIndex) {
       super(contentLayoutId);
       this.variantIndex = variantIndex;
       // Created here rather than lazily, so getComponentManager never has to synchronize on a
       // lock that does not exist yet.
       componentLock = new Object();
       // A new instance starts uninjected, and injectMembers flips this flag exactly once.
       injected = false;
       switch (variantIndex) {
           case 0:
               return;
           case 1:
               return;
           case 2:
               return;
           case 3:
               return;
           case 4:
               return;
           case 5:
               return;
           case 6:
               return;
           case 7:
               return;
           case 8:
               return;
           case 9:
               return;
           case 10:
               return;
           case 11:
               return;
           case 12:
               return;
           case 13:
               return;
           case 14:
               return;
           case 15:
               return;
           case 16:
               return;
           case 17:
               return;
           case 18:
               return;
           case 19:
               return;
           case 20:
               return;
           case 21:
               return;
           case 22:
               return;
           case 23:
               return;
           case 24:
               return;
           case 25:
               return;
           case 26:
               return;
           case 27:
               return;
           case 28:
               return;
           default:
               return;
       }
  }

  /**
   * Every branch builds a FragmentComponentManager bound to this fragment, so the index has no
   * effect here. Within this class it is called only inside the locked section of the getters,
   * which store the result, so an instance ends up with one manager.
   */
  public final FragmentComponentManager createComponentManager() {
      switch (this.variantIndex) {
          case 0:
              return new FragmentComponentManager(this);
          case 1:
              return new FragmentComponentManager(this);
          case 2:
              return new FragmentComponentManager(this);
          case 3:
              return new FragmentComponentManager(this);
          case 4:
              return new FragmentComponentManager(this);
          case 5:
              return new FragmentComponentManager(this);
          case 6:
              return new FragmentComponentManager(this);
          case 7:
              return new FragmentComponentManager(this);
          case 8:
              return new FragmentComponentManager(this);
          case 9:
              return new FragmentComponentManager(this);
          case 10:
              return new FragmentComponentManager(this);
          case 11:
              return new FragmentComponentManager(this);
          case 12:
              return new FragmentComponentManager(this);
          case 13:
              return new FragmentComponentManager(this);
          case 14:
              return new FragmentComponentManager(this);
          case 15:
              return new FragmentComponentManager(this);
          case 16:
              return new FragmentComponentManager(this);
          case 17:
              return new FragmentComponentManager(this);
          case 18:
              return new FragmentComponentManager(this);
          case 19:
              return new FragmentComponentManager(this);
          case 20:
              return new FragmentComponentManager(this);
          case 21:
              return new FragmentComponentManager(this);
          case 22:
              return new FragmentComponentManager(this);
          case 23:
              return new FragmentComponentManager(this);
          case 24:
              return new FragmentComponentManager(this);
          case 25:
              return new FragmentComponentManager(this);
          case 26:
              return new FragmentComponentManager(this);
          case 27:
              return new FragmentComponentManager(this);
          case 28:
              return new FragmentComponentManager(this);
          default:
              return new FragmentComponentManager(this);
      }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // Indices 0 to 25 delegate to a private helper with the same double-checked body, while 26,
    // 27, 28 and default inline that body. All paths write the one componentManager field, so
    // whichever call runs first creates the manager and every later call returns that same
    // instance.
    switch (variantIndex) {
      case 0:
        return lazyComponentManager0();
      case 1:
        return lazyComponentManager1();
      case 2:
        return lazyComponentManager2();
      case 3:
        return lazyComponentManager3();
      case 4:
        return lazyComponentManager4();
      case 5:
        return lazyComponentManager5();
      case 6:
        return lazyComponentManager6();
      case 7:
        return lazyComponentManager7();
      case 8:
        return lazyComponentManager8();
      case 9:
        return lazyComponentManager9();
      case 10:
        return lazyComponentManager10();
      case 11:
        return lazyComponentManager11();
      case 12:
        return lazyComponentManager12();
      case 13:
        return lazyComponentManager13();
      case 14:
        return lazyComponentManager14();
      case 15:
        return lazyComponentManager15();
      case 16:
        return lazyComponentManager16();
      case 17:
        return lazyComponentManager17();
      case 18:
        return lazyComponentManager18();
      case 19:
        return lazyComponentManager19();
      case 20:
        return lazyComponentManager20();
      case 21:
        return lazyComponentManager21();
      case 22:
        return lazyComponentManager22();
      case 23:
        return lazyComponentManager23();
      case 24:
        return lazyComponentManager24();
      case 25:
        return lazyComponentManager25();
      case 26:
        // First check without the lock. Once the manager exists, later calls skip synchronization
        // entirely.
        if (componentManager == null) {
          synchronized (componentLock) {
            // Second check under the lock. If two threads both saw null above, the one that enters
            // second finds the manager already stored and does not build another.
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        // Non-null here on every path, because either the check above saw a stored manager or this
        // thread just stored one under the lock.
        return componentManager;
      case 27:
        // Same pattern as index 26. For example, thread A and thread B both see null, A takes the
        // lock and stores the manager, and B then takes the lock, sees non-null and returns A's
        // instance.
        if (componentManager == null) {
          synchronized (componentLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      case 28:
        // Same double-checked body, inlined for index 28.
        if (componentManager == null) {
          synchronized (componentLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      default:
        // Indices above 28 or below 0 reach this branch, and it creates and returns the same
        // shared manager as the other branches.
        if (componentManager == null) {
          synchronized (componentLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
    }
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager0() {
    // Reached only from getComponentManager when variantIndex is 0. On the first call the field is
    // null, so the lock is taken and the manager built; every later call returns at this check.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager1() {
    // Used for index 1. The unlocked read is safe to trust because componentManager is volatile,
    // so a non-null value seen here is fully constructed.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager2() {
    // Used for index 2. If the manager constructor throws, the field stays null and the next call
    // tries again under the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager3() {
    // Used for index 3. The lock object is shared with every other path, so only one creation can
    // be in progress at a time per fragment.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager4() {
    // Used for index 4, which is the SubCommentsFragment branch in injectMembers. The body is the
    // same as every other helper.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager5() {
    // Used for index 5. It returns the manager that generatedComponent then asks for the
    // component.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager6() {
    // Used for index 6. Repeated calls after the first never synchronize, because this check
    // already fails.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager7() {
    // Used for index 7. There is no per-index state, so the stored manager would be the same
    // object whichever helper created it.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager8() {
    // Used for index 8. The recheck inside the lock is what stops a second manager from being
    // built when two threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager9() {
    // Used for index 9. Its result is consumed by generatedComponent, which injectMembers calls
    // during attach.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager10() {
    // Used for index 10. The same volatile field is shared with the inlined branches for 26 and
    // above.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager11() {
    // Used for index 11. The first caller pays for construction under the lock, and the others
    // read without locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager12() {
    // Used for index 12. If this runs before attach, it still builds the manager, since nothing
    // here checks the lifecycle.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager13() {
    // Used for index 13. The body matches helper 0, including the second null check under
    // componentLock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager14() {
    // Used for index 14. Once the manager is stored, nothing in this class replaces or clears it.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager15() {
    // Used for index 15. The unlocked fast path is the common case after the first injection.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager16() {
    // Used for index 16. Concurrent first calls serialize on componentLock, and only one of them
    // builds the manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager17() {
    // Used for index 17. It returns the field itself, so callers all see the same manager
    // instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager18() {
    // Used for index 18 from getComponentManager. This helper builds the same manager as the
    // others.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager19() {
    // Used for index 19. If construction fails, the null field leaves room for a retry on the next
    // call.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager20() {
    // Used for index 20. It follows the same two-check sequence as every other helper.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager21() {
    // Used for index 21. The lock is held only for the null recheck and the single construction.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager22() {
    // Used for index 22. It is reached through generatedComponent as well as any direct
    // getComponentManager caller.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager23() {
    // Used for index 23. Reads and writes go through the same volatile field as the inlined
    // branches.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager24() {
    // Used for index 24. The first call builds the manager and the rest return it.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager once, using double-checked locking.
  private final FragmentComponentManager lazyComponentManager25() {
    // Used for index 25, the last index with its own helper. Indices from 26 up use the inlined
    // copy in getComponentManager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Returns null only when the base fragment has no context and the flag is false. Otherwise it
   * makes sure the wrapper exists and returns it.
   */
  @Override
  public Context getContext() {
    // hasDirectBootContext is assigned only together with componentContext in this class. So a
    // true flag with a null host context means a wrapper was built earlier; the helper below then
    // leaves it alone and that wrapper is returned.
    if (super.getContext() == null && !hasDirectBootContext) {
      return null;
    }
    // Cases 0 and 5 build the wrapper directly. All other cases go through
    // FragmentComponentManager.createContextWrapper. Each helper creates the wrapper only when none exists
    // yet.
    switch (variantIndex) {
      // createComponentContextWrapper, like every helper here, passes super.getContext() and this
      // fragment to FragmentComponentManager.createContextWrapper.
      case 0:
        createComponentContextWrapper();
        break;
      // The helper numbers do not follow the case numbers: 1 uses 24, 6 uses 0, and default uses
      // 23. Every helper has the same body, so any of these pairings builds the same wrapper.
      case 1:
        ensureComponentContext24();
        break;
      case 2:
        ensureComponentContext25();
        break;
      case 3:
        ensureComponentContext26();
        break;
      case 4:
        ensureComponentContext27();
        break;
      case 5:
        ensureComponentContextWrapper();
        break;
      case 6:
        ensureComponentContext0();
        break;
      case 7:
        ensureComponentContext1();
        break;
      case 8:
        ensureComponentContext2();
        break;
      case 9:
        ensureComponentContext3();
        break;
      case 10:
        ensureComponentContext4();
        break;
      case 11:
        ensureComponentContext5();
        break;
      case 12:
        ensureComponentContext6();
        break;
      case 13:
        ensureComponentContext7();
        break;
      case 14:
        ensureComponentContext8();
        break;
      case 15:
        ensureComponentContext9();
        break;
      case 16:
        ensureComponentContext10();
        break;
      case 17:
        ensureComponentContext11();
        break;
      case 18:
        ensureComponentContext12();
        break;
      case 19:
        ensureComponentContext13();
        break;
      case 20:
        ensureComponentContext14();
        break;
      case 21:
        ensureComponentContext15();
        break;
      case 22:
        ensureComponentContext16();
        break;
      case 23:
        ensureComponentContext17();
        break;
      case 24:
        ensureComponentContext18();
        break;
      case 25:
        ensureComponentContext19();
        break;
      case 26:
        ensureComponentContext20();
        break;
      case 27:
        ensureComponentContext21();
        break;
      case 28:
        ensureComponentContext22();
        break;
      default:
        ensureComponentContext23();
        break;
    }
    // After the first build this is the same instance on every call, because no helper rebuilds a
    // wrapper that is already set.
    return componentContext;
  }

  /**
   * Attach callback that takes an Activity. It attaches through the base class, refuses a second
   * attach to a different activity, then builds the wrapper and injects. Every index runs these
   * steps with its own wrapper helper.
   */
  @Override
  public void onAttach(Activity activity) {
    switch (variantIndex) {
      case 0:
        super.onAttach(activity);
        // Read after super.onAttach but before the wrapper step, so on a first attach it is still
        // null and the check passes.
        ContextWrapper componentContext0 = componentContext;
        // Passes on a first attach and on a re-attach to the same activity. A re-attach to another
        // activity fails with the message below, since the stored wrapper is never rebuilt and
        // would otherwise still point at the first activity.
        Preconditions.checkState(componentContext0 == null || FragmentComponentManager.findActivity(componentContext0) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Does nothing if a wrapper already exists, which is why the activity comparison above
        // runs first.
        createComponentContextWrapper();
        // Guarded by injected, so attaching again does not overwrite fields that were filled
        // earlier.
        injectMembers();
        break;
      case 1:
        super.onAttach(activity);
        ContextWrapper componentContext1 = componentContext;
        // Same comparison as index 0. findActivity is given the stored wrapper, never the new
        // activity.
        Preconditions.checkState(componentContext1 == null || FragmentComponentManager.findActivity(componentContext1) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // ensureComponentContext24 builds from super.getContext(), which the base onAttach above
        // has just set.
        ensureComponentContext24();
        injectMembers();
        break;
      case 2:
        super.onAttach(activity);
        ContextWrapper componentContext2 = componentContext;
        Preconditions.checkState(componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext25();
        injectMembers();
        break;
      case 3:
        super.onAttach(activity);
        ContextWrapper componentContext3 = componentContext;
        Preconditions.checkState(componentContext3 == null || FragmentComponentManager.findActivity(componentContext3) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext26();
        injectMembers();
        break;
      case 4:
        super.onAttach(activity);
        ContextWrapper componentContext4 = componentContext;
        Preconditions.checkState(componentContext4 == null || FragmentComponentManager.findActivity(componentContext4) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext27();
        injectMembers();
        break;
      case 5:
        super.onAttach(activity);
        ContextWrapper componentContext5 = componentContext;
        Preconditions.checkState(componentContext5 == null || FragmentComponentManager.findActivity(componentContext5) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Index 5 goes through ensureComponentContextWrapper, which keeps the host context in a
        // local before wrapping it; the result is the same as the numbered helpers.
        ensureComponentContextWrapper();
        injectMembers();
        break;
      case 6:
        super.onAttach(activity);
        ContextWrapper componentContext6 = componentContext;
        Preconditions.checkState(componentContext6 == null || FragmentComponentManager.findActivity(componentContext6) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Index 6 is where the numbered helpers start, using helper 0; the numbers then rise with
        // the index up to 28.
        ensureComponentContext0();
        injectMembers();
        break;
      case 7:
        super.onAttach(activity);
        ContextWrapper componentContext7 = componentContext;
        Preconditions.checkState(componentContext7 == null || FragmentComponentManager.findActivity(componentContext7) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext1();
        injectMembers();
        break;
      case 8:
        super.onAttach(activity);
        ContextWrapper componentContext8 = componentContext;
        Preconditions.checkState(componentContext8 == null || FragmentComponentManager.findActivity(componentContext8) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext2();
        injectMembers();
        break;
      case 9:
        super.onAttach(activity);
        ContextWrapper componentContext9 = componentContext;
        Preconditions.checkState(componentContext9 == null || FragmentComponentManager.findActivity(componentContext9) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext3();
        injectMembers();
        break;
      case 10:
        super.onAttach(activity);
        ContextWrapper componentContext10 = componentContext;
        Preconditions.checkState(componentContext10 == null || FragmentComponentManager.findActivity(componentContext10) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext4();
        injectMembers();
        break;
      case 11:
        super.onAttach(activity);
        ContextWrapper componentContext11 = componentContext;
        Preconditions.checkState(componentContext11 == null || FragmentComponentManager.findActivity(componentContext11) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext5();
        injectMembers();
        break;
      case 12:
        super.onAttach(activity);
        ContextWrapper componentContext12 = componentContext;
        Preconditions.checkState(componentContext12 == null || FragmentComponentManager.findActivity(componentContext12) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext6();
        injectMembers();
        break;
      case 13:
        super.onAttach(activity);
        ContextWrapper componentContext13 = componentContext;
        Preconditions.checkState(componentContext13 == null || FragmentComponentManager.findActivity(componentContext13) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext7();
        injectMembers();
        break;
      case 14:
        super.onAttach(activity);
        ContextWrapper componentContext14 = componentContext;
        Preconditions.checkState(componentContext14 == null || FragmentComponentManager.findActivity(componentContext14) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext8();
        injectMembers();
        break;
      case 15:
        super.onAttach(activity);
        ContextWrapper componentContext15 = componentContext;
        Preconditions.checkState(componentContext15 == null || FragmentComponentManager.findActivity(componentContext15) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext9();
        injectMembers();
        break;
      case 16:
        super.onAttach(activity);
        ContextWrapper componentContext16 = componentContext;
        Preconditions.checkState(componentContext16 == null || FragmentComponentManager.findActivity(componentContext16) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext10();
        injectMembers();
        break;
      case 17:
        super.onAttach(activity);
        ContextWrapper componentContext17 = componentContext;
        Preconditions.checkState(componentContext17 == null || FragmentComponentManager.findActivity(componentContext17) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext11();
        injectMembers();
        break;
      case 18:
        super.onAttach(activity);
        ContextWrapper componentContext18 = componentContext;
        Preconditions.checkState(componentContext18 == null || FragmentComponentManager.findActivity(componentContext18) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext12();
        injectMembers();
        break;
      case 19:
        super.onAttach(activity);
        ContextWrapper componentContext19 = componentContext;
        Preconditions.checkState(componentContext19 == null || FragmentComponentManager.findActivity(componentContext19) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext13();
        injectMembers();
        break;
      case 20:
        super.onAttach(activity);
        ContextWrapper componentContext20 = componentContext;
        Preconditions.checkState(componentContext20 == null || FragmentComponentManager.findActivity(componentContext20) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext14();
        injectMembers();
        break;
      case 21:
        super.onAttach(activity);
        ContextWrapper componentContext21 = componentContext;
        Preconditions.checkState(componentContext21 == null || FragmentComponentManager.findActivity(componentContext21) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext15();
        injectMembers();
        break;
      case 22:
        super.onAttach(activity);
        ContextWrapper componentContext22 = componentContext;
        Preconditions.checkState(componentContext22 == null || FragmentComponentManager.findActivity(componentContext22) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext16();
        injectMembers();
        break;
      case 23:
        super.onAttach(activity);
        ContextWrapper componentContext23 = componentContext;
        Preconditions.checkState(componentContext23 == null || FragmentComponentManager.findActivity(componentContext23) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext17();
        injectMembers();
        break;
      case 24:
        super.onAttach(activity);
        ContextWrapper componentContext24 = componentContext;
        Preconditions.checkState(componentContext24 == null || FragmentComponentManager.findActivity(componentContext24) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext18();
        injectMembers();
        break;
      case 25:
        super.onAttach(activity);
        ContextWrapper componentContext25 = componentContext;
        Preconditions.checkState(componentContext25 == null || FragmentComponentManager.findActivity(componentContext25) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext19();
        injectMembers();
        break;
      case 26:
        super.onAttach(activity);
        ContextWrapper componentContext26 = componentContext;
        Preconditions.checkState(componentContext26 == null || FragmentComponentManager.findActivity(componentContext26) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext20();
        injectMembers();
        break;
      case 27:
        super.onAttach(activity);
        ContextWrapper componentContext27 = componentContext;
        Preconditions.checkState(componentContext27 == null || FragmentComponentManager.findActivity(componentContext27) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext21();
        injectMembers();
        break;
      case 28:
        super.onAttach(activity);
        ContextWrapper componentContext28 = componentContext;
        Preconditions.checkState(componentContext28 == null || FragmentComponentManager.findActivity(componentContext28) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext22();
        injectMembers();
        break;
      default:
        super.onAttach(activity);
        ContextWrapper componentContext29 = componentContext;
        // Default uses ensureComponentContext23, the same helper getContext uses for default, so
        // both paths act on the one stored wrapper.
        Preconditions.checkState(componentContext29 == null || FragmentComponentManager.findActivity(componentContext29) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // With the check passed, this either builds the first wrapper or keeps the one already
        // tied to this activity.
        ensureComponentContext23();
        // Runs last, so the component is first requested only after the base attach and the
        // wrapper step.
        injectMembers();
        break;
    }
  }

  /**
   * Attach callback that takes a Context. It uses the same order as the Activity form but has no
   * same-activity check, so a re-attach keeps the first wrapper, because each helper builds only
   * when the field is null.
   */
  @Override
  public void onAttach(Context context) {
    switch (variantIndex) {
      case 0:
        // Must run before the wrapper is built, because the wrapper step reads the host context
        // through super.getContext().
        super.onAttach(context);
        createComponentContextWrapper();
        injectMembers();
        break;
      case 1:
        // For every index the order is base attach, then wrapper, then injection. Swapping the
        // first two would wrap whatever super.getContext() returned before the host was set.
        super.onAttach(context);
        ensureComponentContext24();
        injectMembers();
        break;
      case 2:
        super.onAttach(context);
        ensureComponentContext25();
        injectMembers();
        break;
      case 3:
        super.onAttach(context);
        ensureComponentContext26();
        injectMembers();
        break;
      case 4:
        super.onAttach(context);
        ensureComponentContext27();
        injectMembers();
        break;
      case 5:
        super.onAttach(context);
        // Index 5 uses ensureComponentContextWrapper here too, matching getContext and the
        // Activity form.
        ensureComponentContextWrapper();
        injectMembers();
        break;
      case 6:
        super.onAttach(context);
        // From index 6 on, helper number equals index minus 6, the same pairing as in getContext.
        ensureComponentContext0();
        injectMembers();
        break;
      case 7:
        super.onAttach(context);
        ensureComponentContext1();
        injectMembers();
        break;
      case 8:
        super.onAttach(context);
        ensureComponentContext2();
        injectMembers();
        break;
      case 9:
        super.onAttach(context);
        ensureComponentContext3();
        injectMembers();
        break;
      case 10:
        super.onAttach(context);
        ensureComponentContext4();
        injectMembers();
        break;
      case 11:
        super.onAttach(context);
        ensureComponentContext5();
        injectMembers();
        break;
      case 12:
        super.onAttach(context);
        ensureComponentContext6();
        injectMembers();
        break;
      case 13:
        super.onAttach(context);
        ensureComponentContext7();
        injectMembers();
        break;
      case 14:
        super.onAttach(context);
        ensureComponentContext8();
        injectMembers();
        break;
      case 15:
        super.onAttach(context);
        ensureComponentContext9();
        injectMembers();
        break;
      case 16:
        super.onAttach(context);
        ensureComponentContext10();
        injectMembers();
        break;
      case 17:
        super.onAttach(context);
        ensureComponentContext11();
        injectMembers();
        break;
      case 18:
        super.onAttach(context);
        ensureComponentContext12();
        injectMembers();
        break;
      case 19:
        super.onAttach(context);
        ensureComponentContext13();
        injectMembers();
        break;
      case 20:
        super.onAttach(context);
        ensureComponentContext14();
        injectMembers();
        break;
      case 21:
        super.onAttach(context);
        ensureComponentContext15();
        injectMembers();
        break;
      case 22:
        super.onAttach(context);
        ensureComponentContext16();
        injectMembers();
        break;
      case 23:
        super.onAttach(context);
        ensureComponentContext17();
        injectMembers();
        break;
      case 24:
        super.onAttach(context);
        ensureComponentContext18();
        injectMembers();
        break;
      case 25:
        super.onAttach(context);
        ensureComponentContext19();
        injectMembers();
        break;
      case 26:
        super.onAttach(context);
        ensureComponentContext20();
        injectMembers();
        break;
      case 27:
        super.onAttach(context);
        ensureComponentContext21();
        injectMembers();
        break;
      case 28:
        super.onAttach(context);
        ensureComponentContext22();
        injectMembers();
        break;
      default:
        super.onAttach(context);
        // The default branch uses helper 23, and injectMembers then takes its own default branch.
        ensureComponentContext23();
        injectMembers();
        break;
    }
  }

  /**
   * Performs field injection once per fragment. Each branch sets injected, fetches the component
   * through generatedComponent, casts it to the fragment's injector interface and to
   * FragmentComponent, casts this to the concrete fragment type, and assigns fields from
   * providers. Every branch first fills settingsFactory, storeFactory and repositoryFactory from
   * the activity component, and the rest differs per fragment.
   */
  public void injectMembers() {
    switch (variantIndex) {
      case 0:
        // The flag is set before the component is touched, so a repeated or re-entrant call
        // returns immediately.
        if (!injected) {
          injected = true;
          // generatedComponent creates the manager on first use. The cast assumes the component
          // implements this fragment's injector interface, and a ClassCastException here means the
          // index does not match the component.
          AllAppsFragmentInjector injector = (AllAppsFragmentInjector) generatedComponent();
          AllAppsFragment fragment = (AllAppsFragment) this;
          // The same object is also read as FragmentComponent, which exposes activityComponent,
          // appComponent and the fragment-level providers.
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          // navigator comes from a fragment-level provider, not from the activity component.
          fragment.navigator = (HolderThree) component.provider0.get();
        }
        return;
      case 1:
        if (!injected) {
          injected = true;
          AppPageFragmentInjector injector = (AppPageFragmentInjector) generatedComponent();
          // Casts to NonNativeAppsFragment but sets only the three common fields, through the
          // BlogArticleFragmentHost type, so nothing beyond the base class is injected for index
          // 1.
          BlogArticleFragmentHost fragment = (NonNativeAppsFragment) this;
          AppComponent2 activityComponent = ((FragmentComponent) injector).activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
        }
        return;
      case 2:
        if (!injected) {
          injected = true;
          DocumentsAppFragmentInjector injector = (DocumentsAppFragmentInjector) generatedComponent();
          // Index 2 gets only the three common fields, assigned through the base type.
          BlogArticleFragmentHost fragment = (DocumentsAppFragment) this;
          AppComponent2 activityComponent = ((FragmentComponent) injector).activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
        }
        return;
      case 3:
        if (!injected) {
          injected = true;
          WikiAppFragmentInjector injector = (WikiAppFragmentInjector) generatedComponent();
          // Index 3 gets only the three common fields, like indices 1 and 2.
          BlogArticleFragmentHost fragment = (WikiAppFragment) this;
          AppComponent2 activityComponent = ((FragmentComponent) injector).activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
        }
        return;
      case 4:
        if (!injected) {
          injected = true;
          SubCommentsFragmentInjector injector = (SubCommentsFragmentInjector) generatedComponent();
          SubCommentsFragment fragment = (SubCommentsFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          // Past the common fields, index 4 draws from all three levels. Shared prefs and
          // featureManager come from the app component, the comments factory and
          // accountComponentHolder from the fragment component, and two more factories from the
          // activity component.
          AppComponent appComponent = component.appComponent;
          fragment.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          fragment.commentsAdapterFactory = (ChatViewModelFactory) component.chatViewModelFactoryProvider.get();
          fragment.attachmentUploadsAdapterFactory = (ViewModelFactory) activityComponent.viewModelFactoryProvider.get();
          fragment.contactPresenterFactory = (NotifierFactory) activityComponent.notifierFactoryProvider.get();
          fragment.accountComponentHolder = (AccountComponentHolder) component.provider6.get();
          // featureManager comes from a method call on the app component rather than from a
          // provider's get, unlike the other fields here.
          fragment.featureManager = appComponent.createUserStore();
        }
        return;
      case 5:
        if (!injected) {
          injected = true;
          CommunitiesListFragmentInjector injector = (CommunitiesListFragmentInjector) generatedComponent();
          CommunitiesListFragment fragment = (CommunitiesListFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          // The image loader, translations and invalidation tracker all come from the app
          // component.
          AppComponent appComponent = component.appComponent;
          fragment.imageLoader = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
          fragment.translationsRepository = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
          fragment.invalidationTracker = (InvalidationTracker) appComponent.invalidationTrackerProvider.get();
        }
        return;
      case 6:
        if (!injected) {
          injected = true;
          CommunityInfoFragmentInjector injector = (CommunityInfoFragmentInjector) generatedComponent();
          // Index 6 gets only the three common fields, through the base type.
          BlogArticleFragmentHost fragment = (CommunityInfoFragment) this;
          AppComponent2 activityComponent = ((FragmentComponent) injector).activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
        }
        return;
      case 7:
        if (!injected) {
          injected = true;
          DetailsFragmentInjector injector = (DetailsFragmentInjector) generatedComponent();
          // Index 7 gets only the three common fields, through the base type.
          BlogArticleFragmentHost fragment = (ContactDetailsFragment) this;
          AppComponent2 activityComponent = ((FragmentComponent) injector).activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
        }
        return;
      case 8:
        if (!injected) {
          injected = true;
          CreateChannelContactsFragmentInjector injector = (CreateChannelContactsFragmentInjector) generatedComponent();
          CreateChannelContactsFragment fragment = (CreateChannelContactsFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          // The channel list source comes from the fragment component, while the loader,
          // schedulers and syncer come from the app component.
          AppComponent appComponent = component.appComponent;
          fragment.navigator = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
          fragment.channelListStore = (ColleagueFeedFactory) component.colleagueFeedFactoryProvider.get();
          fragment.schedulers = (Scheduler) appComponent.schedulerProvider.get();
          fragment.modelSyncer = (ChatSyncer) appComponent.chatSyncer.get();
        }
        return;
      case 9:
        if (!injected) {
          injected = true;
          EventInfoFragmentInjector injector = (EventInfoFragmentInjector) generatedComponent();
          EventInfoFragment fragment = (EventInfoFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          AppComponent appComponent = component.appComponent;
          // This ImageLoader is the coil type, which is a different class from the
          // ContactImageLoader used by other branches.
          fragment.imageLoader = (ImageLoader) appComponent.coilImageLoader.get();
          fragment.imageUrlFormatter = (BaseUrlResolver) appComponent.baseUrlResolverProvider.get();
        }
        return;
      case 10:
        if (!injected) {
          injected = true;
          GlobalSearchFragmentInjector injector = (GlobalSearchFragmentInjector) generatedComponent();
          GlobalSearchFragment fragment = (GlobalSearchFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          // The two adapters come from the fragment component's own providers, not from the
          // activity or app component.
          fragment.adapter = (GlobalSearchAdapter) component.provider8.get();
          fragment.chipAdapter = (GlobalSearchAdapter2) component.provider7.get();
          AppComponent appComponent = component.appComponent;
          fragment.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          // The markdown renderer comes from the app component's markwon provider.
          fragment.markdownRenderer = (Markwon) appComponent.markwon.get();
        }
        return;
      case 11:
        if (!injected) {
          injected = true;
          HomeContactsFragmentInjector injector = (HomeContactsFragmentInjector) generatedComponent();
          HomeContactsFragment fragment = (HomeContactsFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          AppComponent appComponent = component.appComponent;
          // featureManager again comes from createUserStore on the app component, as in indices 4
          // and 14.
          fragment.imageLoader = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
          fragment.colleagueFeedFactory = (ColleagueFeedFactory) component.colleagueFeedFactoryProvider.get();
          fragment.modelSyncer = (ChatSyncer) appComponent.chatSyncer.get();
          fragment.featureManager = appComponent.createUserStore();
        }
        return;
      case 12:
        if (!injected) {
          injected = true;
          DashboardFragmentInjector injector = (DashboardFragmentInjector) generatedComponent();
          DashboardFragment fragment = (DashboardFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          AppComponent appComponent = component.appComponent;
          // Index 12 takes shared prefs, the coil loader and the URL resolver from the app
          // component.
          fragment.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          fragment.imageLoader = (ImageLoader) appComponent.coilImageLoader.get();
          fragment.imageUrlFormatter = (BaseUrlResolver) appComponent.baseUrlResolverProvider.get();
        }
        return;
      case 13:
        if (!injected) {
          injected = true;
          MenuNavigationsFragmentInjector injector = (MenuNavigationsFragmentInjector) generatedComponent();
          MenuNavigationsFragment fragment = (MenuNavigationsFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          AppComponent appComponent = component.appComponent;
          SharedPrefsStorage sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          // Only imageLoader is stored from the app component for index 13.
          fragment.imageLoader = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
        }
        return;
      case 14:
        if (!injected) {
          injected = true;
          CommentsFragmentInjector injector = (CommentsFragmentInjector) generatedComponent();
          CommentsFragment fragment = (CommentsFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          // Two factories come from the activity component and the comments factory from the
          // fragment component, the same sources index 4 uses.
          fragment.attachmentUploadsAdapterFactory = (ViewModelFactory) activityComponent.viewModelFactoryProvider.get();
          fragment.commentsAdapterFactory = (ChatViewModelFactory) component.chatViewModelFactoryProvider.get();
          fragment.contactPresenterFactory = (NotifierFactory) activityComponent.notifierFactoryProvider.get();
          AppComponent appComponent = component.appComponent;
          fragment.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          fragment.featureManager = appComponent.createUserStore();
        }
        return;
      case 15:
        if (!injected) {
          injected = true;
          FeedsTabFragmentInjector injector = (FeedsTabFragmentInjector) generatedComponent();
          FeedsTabFragment fragment = (FeedsTabFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          AppComponent appComponent = component.appComponent;
          appComponent.createUserStore();
          // Only sharedPrefsStorage is stored beyond the common fields.
          fragment.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
        }
        return;
      case 16:
        if (!injected) {
          injected = true;
          HomeFeedsFragmentInjector injector = (HomeFeedsFragmentInjector) generatedComponent();
          HomeFeedsFragment fragment = (HomeFeedsFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          AppComponent appComponent = component.appComponent;
          SharedPrefsStorage sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          ContactImageLoader imageLoader = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
          // Only translationsRepository is stored beyond the common fields.
          fragment.translationsRepository = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
        }
        return;
      case 17:
        if (!injected) {
          injected = true;
          NewsFragmentInjector injector = (NewsFragmentInjector) generatedComponent();
          NewsFragment fragment = (NewsFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          AppComponent appComponent = component.appComponent;
          fragment.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          appComponent.createUserStore();
          fragment.eventTracker = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
          // The invalidation tracker comes from the app component, the same source indices 5 and
          // 20 use.
          fragment.invalidationTracker = (InvalidationTracker) appComponent.invalidationTrackerProvider.get();
        }
        return;
      case 19:
        if (!injected) {
          injected = true;
          NotificationsFragmentInjector injector = (NotificationsFragmentInjector) generatedComponent();
          NotificationsFragment fragment = (NotificationsFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          AppComponent appComponent = component.appComponent;
          // Both extra fields come from the app component, the second from the markwon provider.
          fragment.notificationsTracker = (ContactImageLoader) appComponent.contactImageLoaderProvider.get();
          fragment.screenTracker = (Markwon) appComponent.markwon.get();
        }
        return;
      case 20:
        if (!injected) {
          injected = true;
          TimelineFragmentInjector injector = (TimelineFragmentInjector) generatedComponent();
          TimelineFragment fragment = (TimelineFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          // itemActionHandler comes from a fragment-level provider, and every other extra field
          // comes from the app component.
          fragment.itemActionHandler = (ServiceComponentHolder) component.chatComponentHolderProvider.get();
          AppComponent appComponent = component.appComponent;
          fragment.sessionStore = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          fragment.navigationHelper = (ContactDao2) appComponent.attachmentActionProvider.get();
          fragment.featureManager = appComponent.createUserStore();
          // mimeTypeGuesser and invalidationTracker are the last two app-level values for index
          // 20.
          fragment.mimeTypeGuesser = (MimeTypeResolver) appComponent.mimeTypeGuesser.get();
          fragment.invalidationTracker = (InvalidationTracker) appComponent.invalidationTrackerProvider.get();
        }
        return;
      case 21:
        if (!injected) {
          injected = true;
          ChangePasswordFragmentInjector injector = (ChangePasswordFragmentInjector) generatedComponent();
          // Index 21 gets only the three common fields, through the base type.
          BlogArticleFragmentHost fragment = (ChangePasswordFragment) this;
          AppComponent2 activityComponent = ((FragmentComponent) injector).activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
        }
        return;
      case 22:
        if (!injected) {
          injected = true;
          DomainInputFragmentInjector injector = (DomainInputFragmentInjector) generatedComponent();
          // Index 22 gets only the three common fields, through the base type.
          BlogArticleFragmentHost fragment = (DomainInputFragment) this;
          AppComponent2 activityComponent = ((FragmentComponent) injector).activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
        }
        return;
      case 23:
        if (!injected) {
          injected = true;
          WelcomeFragmentInjector injector = (WelcomeFragmentInjector) generatedComponent();
          // Index 23 gets only the three common fields, through the base type.
          BlogArticleFragmentHost fragment = (WelcomeFragment) this;
          AppComponent2 activityComponent = ((FragmentComponent) injector).activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
        }
        return;
      case 24:
        if (!injected) {
          injected = true;
          OnboardingLoginFragmentInjector injector = (OnboardingLoginFragmentInjector) generatedComponent();
          OnboardingLoginFragment fragment = (OnboardingLoginFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          AppComponent appComponent = component.appComponent;
          // Translations and shared prefs both come from the app component.
          fragment.translations = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
          fragment.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
        }
        return;
      case 25:
        if (!injected) {
          injected = true;
          PageListFragmentInjector injector = (PageListFragmentInjector) generatedComponent();
          PageListFragment fragment = (PageListFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          // listAdapter is the only extra field, and it comes from a fragment-level provider.
          fragment.listAdapter = (MediaComponentHolder) component.chatFragmentProvider.get();
        }
        return;
      case 26:
        if (!injected) {
          injected = true;
          PageInfoFragmentInjector injector = (PageInfoFragmentInjector) generatedComponent();
          // Index 26 gets only the three common fields, through the base type.
          BlogArticleFragmentHost fragment = (PageInfoFragment) this;
          AppComponent2 activityComponent = ((FragmentComponent) injector).activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
        }
        return;
      case 27:
        if (!injected) {
          injected = true;
          SearchFragmentInjector injector = (SearchFragmentInjector) generatedComponent();
          SearchFragment fragment = (SearchFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          // Reaches the app component directly through component.appComponent, without a local
          // variable.
          fragment.imageLoader = (ContactImageLoader) component.appComponent.contactImageLoaderProvider.get();
        }
        return;
      case 28:
        if (!injected) {
          injected = true;
          PasswordFragmentInjector injector = (PasswordFragmentInjector) generatedComponent();
          PasswordFragment fragment = (PasswordFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          // mainRouterFactory reads provider12 from the activity component, not from the app
          // component.
          fragment.mainRouterFactory = (PushHandlerFactory) activityComponent.provider12.get();
          // Built here rather than taken from a provider: a new FirebasePayloadParser wraps the
          // JSON adapter from the activity component's coreComponent, so each fragment instance
          // gets its own parser.
          fragment.firebaseUtils = new FirebasePayloadParser((JsonAdapter) activityComponent.coreComponent.jsonAdapterProvider.get());
          AppComponent appComponent = component.appComponent;
          fragment.sharedPrefsStorage = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
          // Session timeout handling and the coroutine context both come from the app component.
          fragment.appConfig = (SessionTimeoutManager) appComponent.sessionTimeoutManager.get();
          fragment.sessionStore = (CoroutineContext) appComponent.coroutineContextProvider.get();
        }
        return;
      // Indices with no case above, 18 among them, reach this branch, and this is cast to
      // SecurityFragment.
      default:
        if (!injected) {
          injected = true;
          SecurityFragmentInjector injector = (SecurityFragmentInjector) generatedComponent();
          SecurityFragment fragment = (SecurityFragment) this;
          FragmentComponent component = (FragmentComponent) injector;
          AppComponent2 activityComponent = component.activityComponent;
          fragment.settingsFactory = (SettingsFactory) activityComponent.settingsFactoryProvider.get();
          fragment.storeFactory = (StoreFactory) activityComponent.storeFactoryProvider.get();
          fragment.repositoryFactory = (RepositoryFactory) activityComponent.repositoryFactoryProvider.get();
          // Only shared prefs is stored beyond the common fields, read through
          // component.appComponent.
          fragment.sharedPrefsStorage = (SharedPrefsStorage) component.appComponent.sharedPrefsStorageProvider.get();
        }
        return;
    }
  }

  /**
   * Every branch returns the component owned by the single lazily created manager, so the index
   * has no effect here. injectMembers depends on this when it casts the result to per-fragment
   * injector interfaces.
   */
  @Override
  public final Object generatedComponent() {
    switch (variantIndex) {
      case 0:
        return getComponentManager().generatedComponent();
      case 1:
        return getComponentManager().generatedComponent();
      case 2:
        return getComponentManager().generatedComponent();
      case 3:
        return getComponentManager().generatedComponent();
      case 4:
        return getComponentManager().generatedComponent();
      case 5:
        return getComponentManager().generatedComponent();
      case 6:
        return getComponentManager().generatedComponent();
      case 7:
        return getComponentManager().generatedComponent();
      case 8:
        return getComponentManager().generatedComponent();
      case 9:
        return getComponentManager().generatedComponent();
      case 10:
        return getComponentManager().generatedComponent();
      case 11:
        return getComponentManager().generatedComponent();
      case 12:
        return getComponentManager().generatedComponent();
      case 13:
        return getComponentManager().generatedComponent();
      case 14:
        return getComponentManager().generatedComponent();
      case 15:
        return getComponentManager().generatedComponent();
      case 16:
        return getComponentManager().generatedComponent();
      case 17:
        return getComponentManager().generatedComponent();
      case 18:
        return getComponentManager().generatedComponent();
      case 19:
        return getComponentManager().generatedComponent();
      case 20:
        return getComponentManager().generatedComponent();
      case 21:
        return getComponentManager().generatedComponent();
      case 22:
        return getComponentManager().generatedComponent();
      case 23:
        return getComponentManager().generatedComponent();
      case 24:
        return getComponentManager().generatedComponent();
      case 25:
        return getComponentManager().generatedComponent();
      case 26:
        return getComponentManager().generatedComponent();
      case 27:
        return getComponentManager().generatedComponent();
      case 28:
        return getComponentManager().generatedComponent();
      default:
        return getComponentManager().generatedComponent();
    }
  }

  /**
   * Every index passes the base class's inflater for this state, together with this fragment, to
   * AdapterUtils.wrapInflater. super is called first, so wrapping always starts from the base
   * inflater.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    switch (variantIndex) {
      case 0:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 1:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 2:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 3:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 4:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 5:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 6:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 7:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 8:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 9:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 10:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 11:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 12:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 13:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 14:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 15:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 16:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 17:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 18:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 19:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 20:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 21:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 22:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 23:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 24:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 25:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 26:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 27:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      case 28:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
      default:
        return AdapterUtils.wrapInflater(super.onGetLayoutInflater(savedInstanceState), this);
    }
  }

  /**
   * Every index hands this fragment and the base class's factory to Hilt's
   * DefaultViewModelFactories.getFragmentFactory, with the base factory passed as the delegate.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    switch (variantIndex) {
      case 0:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 1:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 2:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 3:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 4:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 5:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 6:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 7:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 8:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 9:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 10:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 11:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 12:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 13:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 14:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 15:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 16:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 17:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 18:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 19:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 20:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 21:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 22:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 23:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 24:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 25:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 26:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 27:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 28:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      default:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
  }

  // Creates the component context once, from the host context.
  public final void ensureComponentContext0() {
    // The null check makes this idempotent: the first call stores the wrapper and the flag, and
    // later calls leave both fields unchanged.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is computed from the same host context that was passed to the wrapper, and it is
      // recomputed only when a wrapper is built, which nothing in this class does once one is set.
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used by index 0 from getContext and from both attach forms. It takes the same steps as the
   * numbered helpers, but holds the host context in a local first.
   */
  public final void createComponentContextWrapper() {
    if (componentContext == null) {
      // In the attach paths this runs after super.onAttach, so it reads the host context that was
      // just attached.
      Context baseContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 7 from getContext and from both attach forms.
   */
  public final void ensureComponentContext1() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 8. Only the first call with an empty field builds anything.
   */
  public final void ensureComponentContext2() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 9 from getContext and both attach forms.
   */
  public final void ensureComponentContext3() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 10. Its result is what getContext returns from then on.
   */
  public final void ensureComponentContext4() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 11. The flag is written in the same guarded block as the wrapper.
   */
  public final void ensureComponentContext5() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 12 from getContext and both attach forms.
   */
  public final void ensureComponentContext6() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 13. If getContext calls this before attach, the wrapper is built from
   * whatever super.getContext() returns at that moment.
   */
  public final void ensureComponentContext7() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 14 from getContext and both attach forms.
   */
  public final void ensureComponentContext8() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 15. Nothing is rebuilt if the field is already set.
   */
  public final void ensureComponentContext9() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 16 from getContext and both attach forms.
   */
  public final void ensureComponentContext10() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 17. The body is the same as helper 0.
   */
  public final void ensureComponentContext11() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 18 from getContext and both attach forms.
   */
  public final void ensureComponentContext12() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 19. The wrapper and the flag are set together here.
   */
  public final void ensureComponentContext13() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 20 from getContext and both attach forms.
   */
  public final void ensureComponentContext14() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 21. It does nothing once a wrapper exists.
   */
  public final void ensureComponentContext15() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 22 from getContext and both attach forms.
   */
  public final void ensureComponentContext16() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 23. The body is the same as every other numbered helper.
   */
  public final void ensureComponentContext17() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 24 from getContext and both attach forms.
   */
  public final void ensureComponentContext18() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 25. It builds a wrapper only when the field is still empty.
   */
  public final void ensureComponentContext19() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 26 from getContext and both attach forms.
   */
  public final void ensureComponentContext20() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 27. Once the wrapper is stored, the flag is not recomputed.
   */
  public final void ensureComponentContext21() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 28, the highest index with its own case.
   */
  public final void ensureComponentContext22() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by the default branch, meaning any index outside 0 to 28, from getContext and both
   * attach forms.
   */
  public final void ensureComponentContext23() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 1, so helpers 24 to 27 serve indices 1 to 4.
   */
  public final void ensureComponentContext24() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 2 from getContext and both attach forms.
   */
  public final void ensureComponentContext25() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 3. The body is the same as helper 0.
   */
  public final void ensureComponentContext26() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reached by index 4 from getContext and both attach forms.
   */
  public final void ensureComponentContext27() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Same as createComponentContextWrapper. It is reached by variant 5 from getContext() and both onAttach forms.
   */
  public final void ensureComponentContextWrapper() {
    // The null check keeps the first wrapper, so a later getContext after attach returns the same
    // instance.
    if (componentContext == null) {
      Context baseContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
      hasDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
