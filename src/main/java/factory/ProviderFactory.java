package factory;

import android.content.Context;

import io.noties.markwon.core.MarkwonTheme;

import io.noties.markwon.core.spans.BlockQuoteSpan;
import io.noties.markwon.core.spans.CodeSpan;

import io.noties.markwon.editor.PersistedSpans;

import app.fonts.RegularFontSpan;

public final class ProviderFactory implements PersistedSpans.SpanFactory {
	public final int type;
	public final Object source;

	/**
	 * For types 0 and 1 the owner must be a MarkwonTheme; for any other type it must be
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
				return new CodeSpan((MarkwonTheme) source);
		}
		switch (type) {
			case 1:
				return new BlockQuoteSpan((MarkwonTheme) source);
		}
		return new RegularFontSpan((Context) source);
	}
}
