/*
 * A Kotlin one-argument function that puts a String into the title view of an about-screen item
 * binding and returns Unit. The kind field picks a switch branch, but all five branches (0 to 3
 * and the default) write to titleView in the same way. So any kind, for example 2 or 7, gives the
 * same result.
 */
package about;

import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity;

import app.databinding.AboutScreenItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class AboutTextConsumer implements Function1 {
    /**
     * Set at construction and never changed; values outside 0 to 3 take the default branch.
     */
    public final int kind;
    public final AboutScreenItemBinding binding;

    public AboutTextConsumer(AboutScreenItemBinding aboutScreenItemBinding, int i) {
        this.kind = i;
        this.binding = aboutScreenItemBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-String argument throws ClassCastException; a null passes the cast and is
                // handed to setText as is.
                String str = (String) obj;
                KProperty[] kPropertyArr = AboutActivity.bindingPropertyRefs;
                this.binding.titleView.setText(str);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                KProperty[] kPropertyArr2 = AboutActivity.bindingPropertyRefs;
                this.binding.titleView.setText(str2);
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) obj;
                KProperty[] kPropertyArr3 = AboutActivity.bindingPropertyRefs;
                this.binding.titleView.setText(str3);
                return Unit.INSTANCE;
            case 3:
                String str4 = (String) obj;
                KProperty[] kPropertyArr4 = AboutActivity.bindingPropertyRefs;
                this.binding.titleView.setText(str4);
                return Unit.INSTANCE;
            default:
                String str5 = (String) obj;
                KProperty[] kPropertyArr5 = AboutActivity.bindingPropertyRefs;
                this.binding.titleView.setText(str5);
                return Unit.INSTANCE;
        }
    }
}
