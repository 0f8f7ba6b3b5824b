/*
 * Produces a new markdown span on each call, chosen by type: 0 gives strikethrough, 1 emphasis,
 * and any other value strong emphasis.
 */
package factory;

import android.text.style.StrikethroughSpan;

import io.noties.markwon.core.spans.EmphasisSpan;
import io.noties.markwon.core.spans.StrongEmphasisSpan;

import io.noties.markwon.editor.PersistedSpans;

public final class ComponentFactory implements PersistedSpans.SpanFactory {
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
				return new EmphasisSpan();
		}
		return new StrongEmphasisSpan();
	}
}
