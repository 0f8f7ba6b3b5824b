/*
 * Binds the about screen's layout. The constructor maps the inflated view tree into a 15-slot
 * array. It hands the seven included row bindings and the toolbar to the parent class, then
 * registers each row as a contained binding. The only state of its own is the mDirtyFlags bitmask,
 * always changed while synchronized on this. Row change callbacks set one bit each, invalidateAll
 * sets 0x100 and cascades to every row, and executeBindings clears the mask and runs each row's
 * pending bindings. The screen binds no data itself, so all visible updates happen inside the
 * rows.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AboutScreenBinding extends ActivityAboutBinding {

    /**
     * Describes the include tags. The views at slots 1, 2 and 3 hold included rows, whose bindings
     * land at slots 4–6, 7 and 8–10. The array size of 15 must cover the highest slot used, which
     * is 14.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1,
            new String[] {"about_screen_item_view_content", "about_screen_item_view_content", "about_screen_item_view_content"},
            new int[] {4, 5, 6},
            new int[] {R.layout.about_screen_item_view_content, R.layout.about_screen_item_view_content, R.layout.about_screen_item_view_content});
        sIncludes.setIncludes(2,
            new String[] {"about_screen_item_view_switch"},
            new int[] {7},
            new int[] {R.layout.about_screen_item_view_switch});
        sIncludes.setIncludes(3,
            new String[] {"about_screen_item_view_content", "about_screen_item_view_content", "about_screen_item_view_content"},
            new int[] {8, 9, 10},
            new int[] {R.layout.about_screen_item_view_content, R.layout.about_screen_item_view_content, R.layout.about_screen_item_view_content});
        // Maps plain view ids to slots 11 to 14, right after the include slots, so mapBindings
        // places these views after the rows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aboutAppBar, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.aboutScrollView, 13);
        sViewsWithIds.put(R.id.firebaseSettings, 14);
    }

    /**
     * Bit 0x1 is creditsRow, 0x2 feedbackRow, 0x4 versionRow, 0x8 termsRow, 0x10 rateRow, 0x20 the
     * switch row, 0x40 licenseRow, and 0x100 a full rebind. The all-ones start value is replaced
     * by 0x100 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 0 of the returned array is root. The rest is filled from the tags and ids described in
     * sIncludes and sViewsWithIds.
     */
    public AboutScreenBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1–3 are the row containers, 4–10 the included row bindings, and 12 the toolbar.
     * Clearing the tags on slots 0–3 removes the markers that mapBindings used to find those
     * views.
     */
    private AboutScreenBinding(final View root, final Object[] bindings) {
        super(null, root,
                (AboutScreenItemBinding) bindings[9],
                (AboutScreenItemBinding) bindings[8],
                (AboutScreenItemViewSwitchBinding) bindings[7],
                (AboutScreenItemBinding) bindings[6],
                (AboutScreenItemBinding) bindings[5],
                (AboutScreenItemBinding) bindings[10],
                (AboutScreenItemBinding) bindings[4],
                (Toolbar) bindings[12]
        );
        AppBarLayout aboutAppBar = (AppBarLayout) bindings[11];
        NestedScrollView aboutScrollView = (NestedScrollView) bindings[13];
        CardView firebaseSettings = (CardView) bindings[14];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        // link the included bindings to this one
        if (versionRow != null) {
            setContainedBinding(versionRow);
        }
        if (licenseRow != null) {
            setContainedBinding(licenseRow);
        }
        if (privacyRow != null) {
            setContainedBinding(privacyRow);
        }
        if (termsRow != null) {
            setContainedBinding(termsRow);
        }
        if (feedbackRow != null) {
            setContainedBinding(feedbackRow);
        }
        if (rateRow != null) {
            setContainedBinding(rateRow);
        }
        if (creditsRow != null) {
            setContainedBinding(creditsRow);
        }
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // looks it up later.
        root.setTag(R.id.dataBinding, this);
        // Runs last, once every row field is set, because invalidateAll calls into each row.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any single-row bits, since 0x100 already stands
            // for a full rebind. The rows are invalidated after the lock is released.
            mDirtyFlags = 0x100L;
        }
        creditsRow.invalidateAll();
        feedbackRow.invalidateAll();
        termsRow.invalidateAll();
        privacyRow.invalidateAll();
        licenseRow.invalidateAll();
        versionRow.invalidateAll();
        rateRow.invalidateAll();
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock. The rows are then asked in turn, and the first
            // one with pending work ends the check.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (creditsRow.hasPendingBindings()) {
            return true;
        }
        if (feedbackRow.hasPendingBindings()) {
            return true;
        }
        if (termsRow.hasPendingBindings()) {
            return true;
        }
        if (privacyRow.hasPendingBindings()) {
            return true;
        }
        if (licenseRow.hasPendingBindings()) {
            return true;
        }
        if (versionRow.hasPendingBindings()) {
            return true;
        }
        if (rateRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        creditsRow.setLifecycleOwner(lifecycleOwner);
        feedbackRow.setLifecycleOwner(lifecycleOwner);
        termsRow.setLifecycleOwner(lifecycleOwner);
        privacyRow.setLifecycleOwner(lifecycleOwner);
        licenseRow.setLifecycleOwner(lifecycleOwner);
        versionRow.setLifecycleOwner(lifecycleOwner);
        rateRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot under which a row was registered. Each case casts the object to
        // that row's binding type and sets that row's bit. Any other id, or a change with a
        // fieldId other than 0, returns false, telling the caller nothing was marked dirty.
        switch (localFieldId) {
            case 0 : {
                return onChangeCreditsRow((AboutScreenItemBinding) object, fieldId);
            }
            case 1 : {
                return onChangeFeedbackRow((AboutScreenItemBinding) object, fieldId);
            }
            case 2 : {
                return onChangeVersionRow((AboutScreenItemBinding) object, fieldId);
            }
            case 3 : {
                return onChangeTermsRow((AboutScreenItemBinding) object, fieldId);
            }
            case 4 : {
                return onChangeRateRow((AboutScreenItemBinding) object, fieldId);
            }
            case 5 : {
                return onChangeRowFirebaseAnalytics((AboutScreenItemViewSwitchBinding) object, fieldId);
            }
            case 6 : {
                return onChangeLicenseRow((AboutScreenItemBinding) object, fieldId);
            }
        }
        return false;
    }
    /**
     * fieldId 0 means the whole included binding changed. For example, a creditsRow change ORs in
     * 0x1, so flags of 0x40 become 0x41 and hasPendingBindings turns true.
     */
    private boolean onChangeCreditsRow(AboutScreenItemBinding CreditsRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedbackRow(AboutScreenItemBinding FeedbackRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVersionRow(AboutScreenItemBinding VersionRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsRow(AboutScreenItemBinding TermsRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRateRow(AboutScreenItemBinding RateRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowFirebaseAnalytics(AboutScreenItemViewSwitchBinding RowFirebaseAnalytics, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLicenseRow(AboutScreenItemBinding LicenseRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears all bits before the rows execute, so a change that arrives while they run
            // leaves a fresh bit for the next pass.
            mDirtyFlags = 0L;
        }
        // Runs each row's pending bindings in turn; this binding sets no views itself.
        executeBindingsOn(creditsRow);
        executeBindingsOn(feedbackRow);
        executeBindingsOn(termsRow);
        executeBindingsOn(privacyRow);
        executeBindingsOn(licenseRow);
        executeBindingsOn(versionRow);
        executeBindingsOn(rateRow);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
