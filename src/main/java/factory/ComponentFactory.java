package factory;

import android.text.style.StrikethroughSpan;

import no.ApplicationComponent;
import no.ContactListAdapter;

import oo.MarkAsReadClickListener;

public final class ComponentFactory implements MarkAsReadClickListener {
	public final int type;

	public ComponentFactory(int type) {
		this.type = type;
	}

	@Override
	public final Object create() {
		switch (type) {
			case 0:
				return new StrikethroughSpan();
			case 1:
				return new ContactListAdapter();
		}
		return new ApplicationComponent();
	}
}
