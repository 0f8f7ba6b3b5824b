package factory;

import android.content.Context;

import lo.ContactsHomeLaunchBlock;

import app.event.EventDetailHost;
import no.LaunchBlockHost;

import oo.MarkAsReadClickListener;

import app.fonts.RegularFontSpan;

public final class ProviderFactory implements MarkAsReadClickListener {
	public final int type;
	public final Object source;

	/**
	 * For types 0 and 1 the owner must be a ContactsHomeLaunchBlock; for any other type it must be
	 * a Context, or the cast fails.
	 */
	public ProviderFactory(Object owner, int type) {
		this.type = type;
		this.source = owner;
	}

	@Override
	public final Object create() {
		switch (type) {
			case 0:
				return new LaunchBlockHost((ContactsHomeLaunchBlock) source);
		}
		switch (type) {
			case 1:
				return new EventDetailHost((ContactsHomeLaunchBlock) source);
		}
		return new RegularFontSpan((Context) source);
	}
}
