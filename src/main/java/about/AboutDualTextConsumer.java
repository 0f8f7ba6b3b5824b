/*
 * A Kotlin one-argument function that writes a String into one of two text views of an
 * about-screen switch item binding. The target view is fixed by kind at construction, and each
 * call returns Unit.
 */
package about;

import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity;

import app.databinding.AboutScreenItemViewSwitchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class AboutDualTextConsumer implements Function1 {
    // 0 sets the subtitle, any other value the title.
    public final int kind;
    public final AboutScreenItemViewSwitchBinding binding;

    /**
     * The binding is stored by reference, so every call updates the views of that same binding.
     */
    public AboutDualTextConsumer(AboutScreenItemViewSwitchBinding aboutScreenItemViewSwitchBinding, int i) {
        this.kind = i;
        this.binding = aboutScreenItemViewSwitchBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a String; any other type throws ClassCastException before
                // the view is touched.
                String str = (String) obj;
                KProperty[] kPropertyArr = AboutActivity.bindingPropertyRefs;
                this.binding.subtitleText.setText(str);
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                KProperty[] kPropertyArr2 = AboutActivity.bindingPropertyRefs;
                this.binding.titleText.setText(str2);
                return Unit.INSTANCE;
        }
    }
}
