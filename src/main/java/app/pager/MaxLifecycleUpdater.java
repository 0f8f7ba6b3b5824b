/*
 * Keeps ViewPager2 page fragments in step with the visible page: once scrolling is idle and state
 * is unsaved, the current page's fragment may reach RESUMED and every other added fragment is
 * capped at STARTED, all in one transaction. Fragments are looked up in the host's id-keyed array,
 * and the host's registered callbacks hear of each cap before the commit and run post listeners
 * after it. selectedItemId remembers the last page handled, so repeat calls for it do nothing
 * unless forced.
 */
package app.pager;

import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter.FragmentTransactionCallback;
import androidx.viewpager2.widget.ViewPager2;

import callback.MoreOptionsCallback;

import collection.LongSparseArray;

import events.FragmentEventDispatcher;

import fragment.Fragment2;
import fragment.FragmentManager;
import fragment.FragmentTransactionBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonHelpers;

import app.data.ObserverAdapter;

public final class MaxLifecycleUpdater {
    
    public final FragmentHost host;
    /**
     * Must be set before updateFragmentLifecycle runs, which reads its scroll state and current
     * item.
     */
    public ViewPager2 viewPager;
    public PageChangeCallback pageCallback;
    public MoreOptionsCallback pageSelectionCallback;
    public ObserverAdapter scrollListener;

    /**
     * NO_ID is -1, which no position matches, so the first call with a valid page proceeds.
     */
    public long selectedItemId = RecyclerView.NO_ID;

    public MaxLifecycleUpdater(FragmentHost host) {
        this.host = host;
    }

    /**
     * Returns the {@link ViewPager2} that is the parent of the given {@link RecyclerView}.
     */
    public static ViewPager2 getViewPager(RecyclerView recyclerView) {
        // ViewPager2 keeps its RecyclerView as a direct child, so any other parent means the view
        // is not inside a pager.
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }

    /**
     * Caps every added fragment except the one of the current page at STARTED and resumes
     * the fragment of the current page.
     *
     * @param primaryItemChanged forces the update even when the current item did not change
     */
    public final void updateFragmentLifecycle(boolean primaryItemChanged) {
        if (host.fragmentManager.isStateSaved()) {
            return;
        }
        
        if (viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }
        
        final LongSparseArray stateAdapter = host.stateAdapter;
        // Nothing to do with no stored fragments or no items; the check below then keeps the
        // position inside the item count.
        if (stateAdapter.isEmpty() || host.getItemCount() == 0) {
            return;
        }

        int currentItem = viewPager.getCurrentItem();
        if (currentItem >= host.getItemCount()) {
            return;
        }

        // The position serves directly as the key, so fragments must be stored under their
        // positions: page 2 is looked up as key 2.
        long itemId = currentItem;
        if (itemId == selectedItemId && !primaryItemChanged) {
            return;
        }
        
        Fragment2 currentFragment = (Fragment2) stateAdapter.get(itemId);
        if (currentFragment == null || !currentFragment.isAdded()) {
            return;
        }

        // Recorded only after the fragment is found and added, so a failed lookup leaves the old
        // id and the next call tries again.
        selectedItemId = itemId;

        final FragmentManager fragmentManager = host.fragmentManager;
        FragmentTransactionBuilder fragmentTransaction = new FragmentTransactionBuilder(fragmentManager);

        Fragment2 toResume = null;
        final ArrayList<List<Object>> toUpdateLifeCycle = new ArrayList<>();
        
        for (int i = 0; i < stateAdapter.size(); i++) {
            long fragmentItemId = stateAdapter.keyAt(i);
            Fragment2 fragment = (Fragment2) stateAdapter.valueAt(i);

            if (!fragment.isAdded()) {
                continue;
            }
            
            if (fragmentItemId != selectedItemId) {
                fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                FragmentEventDispatcher dispatcher = host.recorder;
                ArrayList<Object> listeners = new ArrayList<>();
                Iterator iterator = dispatcher.callbacks.iterator();
                // Each registered callback is told of the new cap; its post-event listener runs after the commit.
                while (iterator.hasNext()) {
                    FragmentTransactionCallback callback = (FragmentTransactionCallback) iterator.next();
                    listeners.add(callback.onFragmentMaxLifecyclePreUpdated(fragment, Lifecycle.State.STARTED));
                }
                toUpdateLifeCycle.add(listeners);
            } else {
                toResume = fragment;
            }

            // setPrimary is true only for the current page's fragment and false for every other
            // added one; fragments not added are skipped.
            fragment.setPrimary(fragmentItemId == selectedItemId);
        }
        // The RESUMED cap is queued after every STARTED cap. Example: fragments at keys 0, 1 and 2
        // with page 1 current give listener lists in the order 0, 2, 1.
        if (toResume != null) {
            fragmentTransaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
            FragmentEventDispatcher dispatcher = host.recorder;
            ArrayList<Object> listeners = new ArrayList<>();
            Iterator iterator = dispatcher.callbacks.iterator();
            // Each registered callback is told of the new cap; its post-event listener runs after the commit.
            while (iterator.hasNext()) {
                FragmentTransactionCallback callback = (FragmentTransactionCallback) iterator.next();
                listeners.add(callback.onFragmentMaxLifecyclePreUpdated(toResume, Lifecycle.State.RESUMED));
            }
            toUpdateLifeCycle.add(listeners);
        }

        // Only commit when the transaction holds at least one operation.
        if (!fragmentTransaction.ops.isEmpty()) {
            fragmentTransaction.commit();

            // Reversing runs the post listeners in the opposite order to the pre-callbacks, so
            // keys 0, 2, 1 run as 1, 2, 0, the resumed page first.
            Collections.reverse(toUpdateLifeCycle);
            for (List<Object> info : toUpdateLifeCycle) {
                FragmentEventDispatcher.dispatchPostEvents(info);
            }
        }
    }
}
