/*
 * Sets a TextView's text, text color and leading bell icon from a String passed to invoke, with
 * the color chosen by the kind given at construction. The fragment supplies the Context used to
 * resolve the color, so it must be able to provide one whenever invoke runs.
 */
package app.feature.subscription;

import android.content.Context;
import android.widget.TextView;

import com.quaranix.geiger.engage.android.R;

import compat.ColorResolver;
import compat.ContextCompat2;

import fragments.Fragment2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BellTextBinder implements Function1 {
    public final PageInfoFragment fragment;
    /**
     * Selects the text color: 0 uses n600, and any other value uses n100.
     */
    public final int kind;
    public final TextView textView;

    public BellTextBinder(TextView textView, PageInfoFragment fragment, int kind) {
        this.kind = kind;
        this.textView = textView;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        TextView textView = this.textView;
        Fragment2 fragment2 = this.fragment;
        switch (kind) {
            case 0:
                // An argument that is not a String fails here with ClassCastException.
                String it = (String) obj;
                Context requireContext = fragment2.requireContext();
                Object colorResolver = ColorResolver.INSTANCE;
                textView.setTextColor(ContextCompat2.getColor(requireContext, R.color.n600));
                textView.setText(it);
                // Puts the bell in the left slot at its own size; the zeros leave the top, right
                // and bottom slots empty.
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bell_filled, 0, 0, 0);
                return unit;
            default:
                String it2 = (String) obj;
                Context requireContext2 = fragment2.requireContext();
                Object colorResolver2 = ColorResolver.INSTANCE;
                textView.setTextColor(ContextCompat2.getColor(requireContext2, R.color.n100));
                textView.setText(it2);
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bell_filled, 0, 0, 0);
                return unit;
        }
    }
}
