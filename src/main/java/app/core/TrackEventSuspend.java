/*
 * Sends one analytics event to Mixpanel from a coroutine. The suspend lambda captures the event
 * name, optional JSON properties and the owning AnalyticsTracker. invoke builds a fresh copy
 * through create and runs its body straight away. The body tracks the event only when mixpanel.f()
 * is false, then calls mixpanel.d(), and logs any exception instead of throwing it.
 */
package app.core;

import fq.ResultKt;
import fq.Unit;

import km.MixpanelAPI;

import kotlinx.coroutines.CoroutineScope;

import kq.Continuation;

import lq.IntrinsicsJvm;

import lx.Logger3;

import mq.SuspendLambda;

import org.json.JSONObject;

import tq.Function2;

public final class TrackEventSuspend extends SuspendLambda implements Function2 {
    public final JSONObject $properties;
    public final AnalyticsTracker this$0;
    public final String $eventName;


    public TrackEventSuspend(JSONObject jSONObject, AnalyticsTracker analyticsTracker, String string, Continuation continuation) {
        super(2, continuation);
        this.$properties = jSONObject;
        this.this$0 = analyticsTracker;
        this.$eventName = string;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AnalyticsTracker analyticsTracker = this.this$0;
        return new TrackEventSuspend(this.$properties, analyticsTracker, this.$eventName, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The body has no suspension point, so invoke runs it to completion at once and returns
        // Unit.
        TrackEventSuspend trackEventSuspend = (TrackEventSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        trackEventSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before anything is logged or tracked.
        ResultKt.throwOnFailure(obj);

        try {
            JSONObject jSONObject = $properties;
            // Only the branch with properties writes a log line; the null branch tracks the event
            // with no properties and logs nothing.
            if (jSONObject != null) {
                String string = $eventName;
                AnalyticsTracker analyticsTracker = this$0;
                Logger3.logger.log("Mixpanel event: " + string + " with properties: " + jSONObject);
                MixpanelAPI mixpanel = analyticsTracker.mixpanelAPI;
                if (!mixpanel.f()) {
                    mixpanel.track(string, jSONObject, false);
                }
            } else {
                String string = $eventName;
                AnalyticsTracker analyticsTracker = this$0;
                MixpanelAPI mixpanel = analyticsTracker.mixpanelAPI;
                // f() is called a second time only when the first call returns false, and that
                // second result decides whether the event is tracked.
                if (!(mixpanel.f() ? true : mixpanel.f())) {
                    mixpanel.track(string, null, false);
                }
            }
            // d() runs after either branch, whether or not the event was tracked.
            this$0.mixpanelAPI.d();
        } catch (Exception e2) {
            // Any Exception from logging, tracking or d() is logged and swallowed, so the
            // coroutine still returns Unit.
            Logger3.logger.error(e2);
        }

        return Unit.INSTANCE;
    }
}
