/*
 * Binding for the story post details screen: a scroll view around a layout that includes the story
 * post container as a nested binding. Mapping fills a three-slot array, and the nested binding is
 * registered as contained. Invalidation, the pending check, rebinding and the lifecycle owner are
 * all forwarded to it, so callers manage the screen through this one object.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quaranix.geiger.engage.android.R;

public final class StoryPostDetailsBindingImpl extends TimelineDetailsStoryPostBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Three slots: slot 0 is the scroll view, slot 1 the ConstraintLayout that holds the include,
    // and slot 2 the included container binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(
        1
        , new String[] {"view_story_post_details_container"}, new int[] {2}
        , new int[] {R.layout.view_story_post_details_container}
        );
  }

  public StoryPostDetailsBindingImpl(View root) {
    // No id-only views are mapped here, so the view-id table passed in is null.
    this(root, ViewDataBinding.mapBindings(null, root, 3, sIncludes, null));
  }
  private StoryPostDetailsBindingImpl(View root, Object[] bindings) {
    super(null, root
        , (app.databinding.StoryPostDetailsContainerBinding) bindings[2]
        );
    ((NestedScrollView) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // Registers the container as this binding's contained binding when the include was found.
    ViewDataBinding containedBinding = this.storyPostContent;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The container keeps its own dirty flags and needs its own invalidation.
    storyPostContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when either this binding or the container has any.
    if (storyPostContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStoryPostContent((app.databinding.StoryPostDetailsContainerBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of every property
  private boolean onChangeStoryPostContent(app.databinding.StoryPostDetailsContainerBinding StoryPostContent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the container's pending bindings as part of this pass.
    executeBindingsOn(storyPostContent);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwarded so the container observes its LiveData with the same owner as the screen; without
    // it, the container's LiveData bindings would have no owner.
    super.setLifecycleOwner(lifecycleOwner);
    storyPostContent.setLifecycleOwner(lifecycleOwner);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): storyPostContent
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
