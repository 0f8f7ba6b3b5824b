/*
 * Holds three untyped values, a boolean and a flags word, and on invoke casts them for one of two
 * CreatePollOrKudosScreen composables chosen by kind. Kind 0 expects two Strings and a Function0
 * and renders optionItem. Any other kind expects a Result, a CreatePollOrKudosViewModel and a
 * Context and renders content. Because the fields are Object, the caller must pass values that
 * match kind, or the casts fail when the lambda runs.
 */
package app.attachments2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;

import model2.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kudos.CreatePollOrKudosScreen;

public final class DualActionLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    public final int changed;

    /**
     * kind comes from the caller, and nothing here checks it against the types of first, second
     * and third.
     */
    public DualActionLambda(Object first, Object second, boolean enabled, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int changed = this.changed;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // For option items, second is passed as the second text line and third as the
                    // click handler.
                    String title = (String) first;
                    String secondLine = (String) second;
                    boolean enabled = this.enabled;
                    Function0 onClick = (Function0) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    CreatePollOrKudosScreen.optionItem(title, secondLine, enabled, onClick, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return unit;
                }
            default:
                {
                    Result result = (Result) first;
                    CreatePollOrKudosViewModel viewModel = (CreatePollOrKudosViewModel) second;
                    boolean enabled = this.enabled;
                    Context context = (Context) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    // The low bit of changed is set before updateChangedFlags, so a stored changed
                    // of 0 is sent as 1.
                    CreatePollOrKudosScreen.content(result, viewModel, enabled, context, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return unit;
                }
        }
    }
}
