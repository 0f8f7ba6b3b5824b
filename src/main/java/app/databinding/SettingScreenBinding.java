/*
 * Concrete SettingsBinding for the settings screen. The constructor maps fourteen slots in one
 * pass and passes two header texts, six included setting item bindings and the toolbar to the
 * superclass. It then adopts each include as a contained binding. executeBindings reads three
 * LiveData texts from the view model, observes each under its own local field id, and writes them
 * to the header texts and the toolbar title. onFieldChange turns a change on one of those ids into
 * a dirty bit, so the next pass refreshes only the affected view.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.settings.SettingsViewModel;


public final class SettingScreenBinding extends SettingsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includedLayouts;
        // Slot 3, a linear layout, includes five setting item layouts whose bindings go into slots
        // 6 to 10.
        includedLayouts.setIncludes(3, new String[]{"setting_screen_item_view_content", "setting_screen_item_view_content", "setting_screen_item_view_content", "setting_screen_item_view_content", "setting_screen_item_view_content"}, new int[]{6, 7, 8, 9, 10}, new int[]{R.layout.setting_screen_item_view_content, R.layout.setting_screen_item_view_content, R.layout.setting_screen_item_view_content, R.layout.setting_screen_item_view_content, R.layout.setting_screen_item_view_content});
        // Slot 5, a card view, holds the sixth item, which is bound into slot 11.
        includedLayouts.setIncludes(5, new String[]{"setting_screen_item_view_content"}, new int[]{11}, new int[]{R.layout.setting_screen_item_view_content});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The app bar and the scroll view are found by id alone, in slots 12 and 13.
        sparseIntArray.put(R.id.settingAppBar, 12);
        sparseIntArray.put(R.id.settingsScrollView, 13);
    }

    public SettingScreenBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 14, sIncludes, sViewsWithIds));
    }

    // bindings holds the views of this layout, indexed as in sIncludes and sViewsWithIds
    private SettingScreenBinding(View view, Object[] bindings) {
        // Slot 0 is the root, and slots 3, 5, 12 and 13 are not passed on. The six item bindings
        // are passed in the slot order 7, 11, 10, 6, 8, 9.
        super(null, view, (TextView) bindings[4], (TextView) bindings[2], (SettingItemContentBinding) bindings[7], (SettingItemContentBinding) bindings[11], (SettingItemContentBinding) bindings[10], (SettingItemContentBinding) bindings[6], (SettingItemContentBinding) bindings[8], (SettingItemContentBinding) bindings[9], (Toolbar) bindings[1]);
        // -1 leaves every bit set until invalidateAll, at the end of the constructor, replaces the
        // mask with 0x400.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        ((CardView) bindings[5]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Each include is adopted, so the rebind requests it makes are routed through this
        // binding.
        ViewDataBinding securityBinding = this.securityItem;
        if (securityBinding != null) {
            setContainedBinding(securityBinding);
        }
        ViewDataBinding accountBinding = this.accountItem;
        if (accountBinding != null) {
            setContainedBinding(accountBinding);
        }
        ViewDataBinding languageBinding = this.languageItem;
        if (languageBinding != null) {
            setContainedBinding(languageBinding);
        }
        ViewDataBinding aboutBinding = this.aboutItem;
        if (aboutBinding != null) {
            setContainedBinding(aboutBinding);
        }
        ViewDataBinding privacyBinding = this.privacyItem;
        if (privacyBinding != null) {
            setContainedBinding(privacyBinding);
        }
        ViewDataBinding notificationsBinding = this.notificationsItem;
        if (notificationsBinding != null) {
            setContainedBinding(notificationsBinding);
        }
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Each item gets the same owner after this binding does, so LiveData read inside the items
        // is observed under the same lifecycle as the screen.
        super.setLifecycleOwner(owner);
        this.aboutItem.setLifecycleOwner(owner);
        this.securityItem.setLifecycleOwner(owner);
        this.privacyItem.setLifecycleOwner(owner);
        this.notificationsItem.setLifecycleOwner(owner);
        this.languageItem.setLifecycleOwner(owner);
        this.accountItem.setLifecycleOwner(owner);
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock and the items outside it; the first
        // dirty source found ends the check.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.aboutItem.hasPendingBindings()) {
            return true;
        }
        if (this.securityItem.hasPendingBindings()) {
            return true;
        }
        if (this.privacyItem.hasPendingBindings()) {
            return true;
        }
        if (this.notificationsItem.hasPendingBindings()) {
            return true;
        }
        if (this.languageItem.hasPendingBindings()) {
            return true;
        }
        if (this.accountItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x400 is in every mask in executeBindings, so the next pass reads all three texts
            // again; assigning the value drops any older bits.
            this.mDirtyFlags = 1024L;
        }
        this.aboutItem.invalidateAll();
        this.securityItem.invalidateAll();
        this.privacyItem.invalidateAll();
        this.notificationsItem.invalidateAll();
        this.languageItem.invalidateAll();
        this.accountItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0, 2 and 6 are the LiveData slots registered in executeBindings, and they
        // map to bits 0x1, 0x4 and 0x40. Fields 1, 3, 4, 5, 7 and 8 map to 0x2, 0x8, 0x10, 0x20,
        // 0x80 and 0x100. None of these six bits appears in the masks of executeBindings, so they
        // only keep hasPendingBindings true until the next pass, and that pass runs every item
        // regardless.
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                LiveData liveData = (LiveData) object;
                // Only fieldId 0 dirties the binding; any other id leaves the mask unchanged and
                // reports false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                SettingItemContentBinding itemBinding = (SettingItemContentBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                SettingItemContentBinding itemBinding = (SettingItemContentBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                SettingItemContentBinding itemBinding = (SettingItemContentBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                SettingItemContentBinding itemBinding = (SettingItemContentBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                SettingItemContentBinding itemBinding = (SettingItemContentBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                SettingItemContentBinding itemBinding = (SettingItemContentBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Any other local field id is ignored.
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared in one locked step, so a change that arrives during
            // the pass sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingsViewModel viewModel = this.viewModel;
        // These values stay null unless read below, so a null view model or LiveData leaves null
        // as the text to set.
        String generalTitleValue = null;
        String advancedTitleValue = null;
        String titleValue = null;
        // Each live data is registered and read only when its dirty bits are set
        if ((dirtyFlags & 0x645L) != 0L) {
            // 0x601 is 0x400 | 0x200 | 0x1. generalTitle is re-read after invalidateAll, when bit
            // 0x200 is set, or after its own LiveData reported a change through local field 0.
            if ((dirtyFlags & 0x601L) != 0L) {
                LiveData generalTitle;
                if (viewModel != null) {
                    generalTitle = viewModel.generalTitle;
                } else {
                    generalTitle = null;
                }
                // Registering under id 0 ties later changes of this LiveData to onFieldChange case
                // 0; registering null drops any earlier observer for that id.
                updateLiveDataRegistration(0, generalTitle);
                if (generalTitle != null) {
                    generalTitleValue = (String) generalTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                LiveData advancedTitle;
                if (viewModel != null) {
                    advancedTitle = viewModel.advancedTitle;
                } else {
                    advancedTitle = null;
                }
                // Id 2 matches onFieldChange case 2 and bit 0x4.
                updateLiveDataRegistration(2, advancedTitle);
                if (advancedTitle != null) {
                    advancedTitleValue = (String) advancedTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                LiveData title;
                if (viewModel != null) {
                    title = viewModel.title;
                } else {
                    title = null;
                }
                // Id 6 matches onFieldChange case 6 and bit 0x40.
                updateLiveDataRegistration(6, title);
                if (title != null) {
                    titleValue = (String) title.getValue();
                }
            }
        }
        // Example: when only advancedTitle changes, the mask is 0x4, so 0x4 & 0x604 is nonzero and
        // titleText is updated. Meanwhile 0x4 & 0x601 and 0x4 & 0x640 are both 0, which leaves
        // subtitleText and the toolbar untouched.
        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, advancedTitleValue);
        }
        // generalTitle feeds subtitleText, while advancedTitle above feeds titleText.
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, generalTitleValue);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            this.toolbar.setTitle(titleValue);
        }
        // The items run after this binding's own views and are called whatever bits were set.
        executeBindingsOn(this.aboutItem);
        executeBindingsOn(this.securityItem);
        executeBindingsOn(this.privacyItem);
        executeBindingsOn(this.notificationsItem);
        executeBindingsOn(this.languageItem);
        executeBindingsOn(this.accountItem);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
