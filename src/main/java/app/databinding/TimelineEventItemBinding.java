/*
 * Concrete binding for a timeline event item that contains an included sticky header layout. It
 * keeps two dirty bits and forwards invalidation and pending checks to the eventAuthor child
 * binding. On execute it clears its own bits and then runs that child's pending bindings. Views
 * are passed straight through to the parent.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

public final class TimelineEventItemBinding extends ViewTimelineSharedEventBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Twelve slots in total; index 0 includes view_timeline_sticky_header, whose binding takes
    // slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0,
      new String[] {"view_timeline_sticky_header"},
      new int[] {1},
      new int[] {R.layout.view_timeline_sticky_header});
  }
  public static final SparseIntArray sViewsWithIds;
  static {
    // The ids take slots 2 to 11, after the root and the included header.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.timelineHeaderEvent, 2);
    sViewsWithIds.put(R.id.timelineItemShareTextEvent, 3);
    sViewsWithIds.put(R.id.eventInformation, 4);
    sViewsWithIds.put(R.id.eventTitle, 5);
    sViewsWithIds.put(R.id.eventCover, 6);
    sViewsWithIds.put(R.id.eventDateContainer, 7);
    sViewsWithIds.put(R.id.eventDay, 8);
    sViewsWithIds.put(R.id.eventMonth, 9);
    sViewsWithIds.put(R.id.eventDuration, 10);
    sViewsWithIds.put(R.id.eventLocation, 11);
  }

  public long mDirtyFlags;

  public TimelineEventItemBinding(Object bindingComponent,
      View root, ImageView backgroundImage,
      TextView eventDay, TextView eventDuration,
      ConstraintLayout eventInformation,
      TextView eventLocation, TextView eventMonth,
      TextView eventTitle,
      StickyHeaderBinding includedTimelinePost,
      TimelineHeaderView timelineHeaderEvent,
      TextView timelineItemShareTextEvent,
      FlexboxLayout timelineTagsLayoutEvent) {
    super(bindingComponent, root, backgroundImage, eventDay, eventDuration, eventInformation, eventLocation, eventMonth, eventTitle, includedTimelinePost, timelineHeaderEvent, timelineItemShareTextEvent, timelineTagsLayoutEvent);
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full invalidation; bit 0x1 is set by a change on the included header.
      mDirtyFlags = 0x2L;
    }
    // The child binding is invalidated too, so it also rebinds.
    eventAuthor.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending child rebind counts as pending here even when all of this object's bits are zero.
    if (eventAuthor.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included StickyHeaderBinding; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangePostEvent((StickyHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePostEvent(StickyHeaderBinding PostEvent, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
        // Example: after invalidateAll the flags are 0x2; a change here makes them 0x3, and
        // executeBindings resets them to 0.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Changes to a single property return false and leave the flags untouched.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings after this binding's flags are cleared.
    executeBindingsOn(eventAuthor);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
