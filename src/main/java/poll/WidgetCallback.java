/*
 * Function that sets a PollAnswerViewHolder's processing-vote value to false and returns Unit.
 * Both branches of the kind switch set the same value, so kind 0 and any other kind behave alike.
 */
package poll;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class WidgetCallback implements Function0 {
    public final int kind;
    public final PollAnswerViewHolder sheet;

    public WidgetCallback(PollAnswerViewHolder pollAnswerViewHolder, int kind) {
        this.kind = kind;
        this.sheet = pollAnswerViewHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PollAnswerViewHolder pollAnswerViewHolder = this.sheet;
        switch (kind) {
            case 0:
                pollAnswerViewHolder.getProcessingVote().setValue(Boolean.FALSE);
                return unit;
            default:
                pollAnswerViewHolder.getProcessingVote().setValue(Boolean.FALSE);
                return unit;
        }
    }
}
