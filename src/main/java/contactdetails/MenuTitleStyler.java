/*
 * Colours a menu item's title. invoke takes the title string, wraps it in a SpannableString,
 * paints it with the colour that colorRes resolves to through the activity, sets it on the menu
 * item and returns Unit. Variant 0 and every other variant run the same steps, so the variant
 * value does not change the result.
 */
package contactdetails;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;

public final class MenuTitleStyler implements kotlin.jvm.functions.Function1 {

    public final int variant;

    public final MenuItem menuItem;

    public final ContactDetailsActivity contactDetailsActivity;

    public final int colorRes;

    public MenuTitleStyler(MenuItem menuItem, ContactDetailsActivity contactDetailsActivity, int colorRes, int variant) {
        this.variant = variant;
        this.menuItem = menuItem;
        this.contactDetailsActivity = contactDetailsActivity;
        this.colorRes = colorRes;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int variant = this.variant;
        MenuItem menuItem = this.menuItem;
        int colorRes = this.colorRes;
        ContactDetailsActivity contactDetailsActivity = this.contactDetailsActivity;
        // The title must be a String; any other type makes the cast throw ClassCastException.
        switch (variant) {
            case 0:
                String title = (String) value;
                SpannableString spannableString = new SpannableString(title);
                // The colour is looked up on each invoke, and an unknown resource id throws
                // Resources.NotFoundException.
                int color = androidx.core.content.ContextCompat.getColor(contactDetailsActivity, colorRes);
                // SPAN_INCLUSIVE_INCLUSIVE, so the span covers the whole title, even
                // empty.
                spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                menuItem.setTitle(spannableString);
                return unit;
            // Reached by any variant other than 0, for example 1.
            default:
                String title2 = (String) value;
                SpannableString spannableString2 = new SpannableString(title2);
                int color2 = androidx.core.content.ContextCompat.getColor(contactDetailsActivity, colorRes);
                spannableString2.setSpan(new ForegroundColorSpan(color2), 0, spannableString2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                menuItem.setTitle(spannableString2);
                return unit;
        }
    }
}
