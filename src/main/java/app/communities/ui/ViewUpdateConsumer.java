/*
 * A Kotlin one-argument function that pushes a value into the communities list screen binding and
 * returns Unit in every branch. Kind 0 sets the empty-communities text, kind 1 the
 * empty-invitations text, and any other kind the refresh layout's refreshing state.
 */
package app.communities.ui;

import app.databinding.FragmentCommunitiesListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ViewUpdateConsumer implements Function1 {
    public final FragmentCommunitiesListBinding binding;
    // Selects which view of the binding receives the value.
    public final int kind;

    public ViewUpdateConsumer(FragmentCommunitiesListBinding fragmentCommunitiesListBinding, int i) {
        this.kind = i;
        this.binding = fragmentCommunitiesListBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        FragmentCommunitiesListBinding fragmentCommunitiesListBinding = this.binding;
        switch (i) {
            case 0:
                // The text kinds need a String argument and the refresh kind a Boolean; a value of
                // the wrong type throws ClassCastException at the cast.
                String str = (String) obj;
                KProperty[] kPropertyArr = CommunitiesListFragment.bindingPropertyRefs;
                fragmentCommunitiesListBinding.noCommunitiesText.setText(str);
                return unit;
            case 1:
                String str2 = (String) obj;
                KProperty[] kPropertyArr2 = CommunitiesListFragment.bindingPropertyRefs;
                fragmentCommunitiesListBinding.noCommunityInvitesText.setText(str2);
                return unit;
            // Unlisted kinds, for example 2 or 9, all land here, so the argument must then be a
            // Boolean.
            default:
                Boolean bool = (Boolean) obj;
                KProperty[] kPropertyArr3 = CommunitiesListFragment.bindingPropertyRefs;
                fragmentCommunitiesListBinding.communitiesRefreshLayout.setRefreshing(bool);
                return unit;
        }
    }
}
