/*
 * Supplies the body of the event list screen as a two-argument function called with a Composer and
 * a change mask. Each call reads the current translations from uiState and fetches the activity's
 * services and view model. It keeps four callbacks bound to the activity in remembered slots so
 * they survive recomposition. It then passes these callbacks, the three paging lists and the
 * tablet flag to p1_2.h.
 */
package app.event;

import androidx.lifecycle.p1_2;

import c2.Composer;
import c2.ComposerEmpty;
import c2.ComposerImpl;
import c2.State;
import c2.StateValue;

import com.quaranix.messenger.android.feature.events.EventListActivity;
import com.quaranix.messenger.android.feature.events.EventListViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.views.AppServices;

import y8.PagingItems;

public final class EventListContent implements Function2 {
	public final EventListActivity activity;
	public final State uiState;
	public final PagingItems attendingFilter;
	public final PagingItems pendingFilter;
	public final PagingItems maybeFilter;
	public final boolean isTablet;

	public EventListContent(EventListActivity activity, PagingItems attendingFilter, PagingItems pendingFilter, PagingItems maybeFilter, boolean isTablet, StateValue uiState) {
		this.activity = activity;
		this.attendingFilter = attendingFilter;
		this.pendingFilter = pendingFilter;
		this.maybeFilter = maybeFilter;
		this.isTablet = isTablet;
		this.uiState = uiState;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer $composer = (Composer) composerArg;
		int $changed = ((Number) changedArg).intValue();
		
		// Example: $changed = 6 is binary 110, so its low two bits are 10; if the composer also
		// reports skipping, the body is skipped and Unit is returned with nothing rebuilt.
		if ((($changed & 0x3) == 0x2) && ((ComposerImpl) $composer).getSkipping()) {
			((ComposerImpl) $composer).skipToGroupEnd();
			return Unit.INSTANCE;
		}
		
		EventListTranslationsUiModel translations = (EventListTranslationsUiModel) uiState.getValue();
		AppServices services = activity.getAppServices();
		EventListViewModel eventListViewModel = activity.getViewModel();
		ComposerImpl it = (ComposerImpl) $composer;
		// Each of the four blocks below builds and remembers a new callback only when i(activity)
		// returns true or the slot still holds ComposerEmpty.EMPTY; otherwise it reuses the
		// earlier instance.
		it.V(-1288671150);
		boolean invalid = it.i(activity);
		Object value = it.rememberedValue();
		Object empty = ComposerEmpty.EMPTY;
		if (invalid || value == empty) {
			// EventListActivityAction index 0 becomes showAll and index 1 showInvited;
			// EventListActivityCallback index 0 becomes attendEvent and index 1 declineEvent.
			value = new EventListActivityAction(activity, 0);
			it.updateRememberedValue(value);
		}
		Function0 showAll = (Function0) value;
		it.r(false);
		ComposerImpl it2 = (ComposerImpl) $composer;
		it2.V(-1288678997);
		boolean invalid4 = it2.i(activity);
		Object value4 = it2.rememberedValue();
		if (invalid4 || value4 == empty) {
			value4 = new EventListActivityAction(activity, 1);
			it2.updateRememberedValue(value4);
		}
		Function0 showInvited = (Function0) value4;
		it2.r(false);
		ComposerImpl it3 = (ComposerImpl) $composer;
		it3.V(-1288677035);
		boolean invalid6 = it3.i(activity);
		Object value6 = it3.rememberedValue();
		if (invalid6 || value6 == empty) {
			value6 = new EventListActivityCallback(activity, 0);
			it3.updateRememberedValue(value6);
		}
		Function1 attendEvent = (Function1) value6;
		it3.r(false);
		ComposerImpl it4 = (ComposerImpl) $composer;
		it4.V(-1288673854);
		boolean invalid8 = it4.i(activity);
		Object value8 = it4.rememberedValue();
		if (invalid8 || value8 == empty) {
			value8 = new EventListActivityCallback(activity, 1);
			it4.updateRememberedValue(value8);
		}
		Function1 declineEvent = (Function1) value8;
		it4.r(false);
		PagingItems attending = attendingFilter;
		PagingItems pending = pendingFilter;
		PagingItems maybe = maybeFilter;
		boolean tablet = isTablet;
		// read only so that PagingItems is initialised
		int stable = PagingItems.stability;
		// Each remembered block closes with r(false) before this call, and it4 is the same
		// composer the other blocks used.
		p1_2.h(null, translations, showAll, showInvited, attendEvent, declineEvent, services, attending, pending, maybe, eventListViewModel, tablet, it4, 1224736768, 0, 0x1);
		return Unit.INSTANCE;
	}
}
