package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.o0_2;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.settings.SettingsViewModel;

import ja.w_2;
import lw.c_2;
import s5.j_2;

/**
 * Concrete settings screen binding with six included item bindings and three observed live data
 * titles from the view model.
 */
public final class SettingScreenBinding extends SettingsBinding {
    public static final w_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Fourteen slots: five items included under container 3 at 6 to 10, one under container 5
        // at 11, id-only views at 12 and 13.
        w_2 includedLayouts = new w_2(14);
        sIncludes = includedLayouts;
        includedLayouts.R(3, new int[]{6, 7, 8, 9, 10}, new int[]{R.layout.setting_screen_item_view_content, R.layout.setting_screen_item_view_content, R.layout.setting_screen_item_view_content, R.layout.setting_screen_item_view_content, R.layout.setting_screen_item_view_content}, new String[]{"setting_screen_item_view_content", "setting_screen_item_view_content", "setting_screen_item_view_content", "setting_screen_item_view_content", "setting_screen_item_view_content"});
        includedLayouts.R(5, new int[]{11}, new int[]{R.layout.setting_screen_item_view_content}, new String[]{"setting_screen_item_view_content"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.settingAppBar, 12);
        sparseIntArray.put(R.id.settingsScrollView, 13);
    }

    public SettingScreenBinding(View view) {
        this(view, j_2.O0(view, 14, sIncludes, sViewsWithIds));
    }

    // bindings holds the views of this layout, indexed as in sIncludes and sViewsWithIds
    private SettingScreenBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[4], (TextView) bindings[2], (SettingItemContentBinding) bindings[7], (SettingItemContentBinding) bindings[11], (SettingItemContentBinding) bindings[10], (SettingItemContentBinding) bindings[6], (SettingItemContentBinding) bindings[8], (SettingItemContentBinding) bindings[9], (Toolbar) bindings[1]);
        // All bits set so every value and every included item binds the first time.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        ((CardView) bindings[5]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        j_2 securityBinding = this.securityItem;
        if (securityBinding != null) {
            // Each included item gets this as parent so its changes mark this binding dirty; the
            // null checks skip absent items.
            securityBinding.s0 = this;
        }
        j_2 accountBinding = this.accountItem;
        if (accountBinding != null) {
            accountBinding.s0 = this;
        }
        j_2 languageBinding = this.languageItem;
        if (languageBinding != null) {
            languageBinding.s0 = this;
        }
        j_2 aboutBinding = this.aboutItem;
        if (aboutBinding != null) {
            aboutBinding.s0 = this;
        }
        j_2 privacyBinding = this.privacyItem;
        if (privacyBinding != null) {
            privacyBinding.s0 = this;
        }
        j_2 notificationsBinding = this.notificationsItem;
        if (notificationsBinding != null) {
            notificationsBinding.s0 = this;
        }
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public final void T0(f0_2 owner) {
        // Items receive the same lifecycle owner so live data they observe follows this screen's
        // lifecycle.
        super.T0(owner);
        this.aboutItem.T0(owner);
        this.securityItem.T0(owner);
        this.privacyItem.T0(owner);
        this.notificationsItem.T0(owner);
        this.languageItem.T0(owner);
        this.accountItem.T0(owner);
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.aboutItem.K0()) {
            return true;
        }
        if (this.securityItem.K0()) {
            return true;
        }
        if (this.privacyItem.K0()) {
            return true;
        }
        if (this.notificationsItem.K0()) {
            return true;
        }
        if (this.languageItem.K0()) {
            return true;
        }
        if (this.accountItem.K0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void M0() {
        synchronized (this) {
            // Bit 1024 is the full invalidate bit, also included in every mask H0 tests.
            this.mDirtyFlags = 1024L;
        }
        this.aboutItem.M0();
        this.securityItem.M0();
        this.privacyItem.M0();
        this.notificationsItem.M0();
        this.languageItem.M0();
        this.accountItem.M0();
        S0();
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        // Local field ids map to dirty bits as 1 shifted by the id, 1 up to 0x100; only fieldId 0
        // counts as a change.
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                // Fields 0, 2 and 6 are the general title, advanced title and toolbar title live
                // data.
                o0_2 liveData = (o0_2) object;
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
                // Fields 1, 3, 4, 5, 7 and 8 are the included item bindings.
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
                o0_2 liveData = (o0_2) object;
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
                o0_2 liveData = (o0_2) object;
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
            // Unknown local fields report no change.
            default:
                return false;
        }
    }

    @Override
    public final void H0() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock so changes arriving during the bind are
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingsViewModel viewModel = this.viewModel;
        String generalTitleValue = null;
        String advancedTitleValue = null;
        String titleValue = null;
        // Each live data is registered and read only when its dirty bits are set
        if ((dirtyFlags & 0x645L) != 0L) {
            // Mask 0x601 is the general title bit 1 plus 0x200 and the full bit 0x400, e.g. a
            // fresh invalidate of 1024 passes every check.
            if ((dirtyFlags & 0x601L) != 0L) {
                o0_2 generalTitle;
                if (viewModel != null) {
                    generalTitle = viewModel.generalTitle;
                } else {
                    generalTitle = null;
                }
                // Re-registers the observer even when the view model is null, so the old live data
                // is dropped.
                V0(0, generalTitle);
                if (generalTitle != null) {
                    generalTitleValue = (String) generalTitle.d();
                }
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                o0_2 advancedTitle;
                if (viewModel != null) {
                    advancedTitle = viewModel.advancedTitle;
                } else {
                    advancedTitle = null;
                }
                V0(2, advancedTitle);
                if (advancedTitle != null) {
                    advancedTitleValue = (String) advancedTitle.d();
                }
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                o0_2 title;
                if (viewModel != null) {
                    title = viewModel.title;
                } else {
                    title = null;
                }
                V0(6, title);
                if (title != null) {
                    titleValue = (String) title.d();
                }
            }
        }
        // Text views are written only for the titles whose bits were set, so unchanged titles are
        // left alone.
        if ((dirtyFlags & 0x604L) != 0L) {
            c_2.T(this.titleText, advancedTitleValue);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            c_2.T(this.subtitleText, generalTitleValue);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            this.toolbar.setTitle(titleValue);
        }
        // Included items run their own pending bindings after this screen's own views are set.
        this.aboutItem.I0();
        this.securityItem.I0();
        this.privacyItem.I0();
        this.notificationsItem.I0();
        this.languageItem.I0();
        this.accountItem.I0();
    }
}
