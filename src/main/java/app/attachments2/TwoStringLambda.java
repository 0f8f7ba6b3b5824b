/*
 * Replays SobotServerDetails.detailsRow with an id, a title, a subtitle and a click handler when
 * invoked with a Composer and an Integer.
 */
package app.attachments2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import server.SobotServerDetails;

public final class TwoStringLambda implements Function2 {
    public final int id;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int changed;

    /**
     * The parameters take changed second, ahead of the strings, while the fields are declared in a
     * different order. Callers must follow this parameter order.
     */
    public TwoStringLambda(int id, int changed, String title, String subtitle, Function0 onClick) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.id;
        String title = this.title;
        String subtitle = this.subtitle;
        Function0 onClick = this.onClick;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The call passes id and the updated flags before the composer and the text values. The
        // positional order must stay as written, and title and subtitle, both Strings, would swap
        // silently.
        SobotServerDetails.detailsRow(id, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, title,
                subtitle, onClick);
        return Unit.INSTANCE;
    }
}
