/*
 * Runs one of three fixed actions on its target when RxJava calls run, chosen by the action code
 * given at construction. The target's runtime type must match that code, or the cast throws
 * ClassCastException.
 */
package contactdetails;

import android.util.Log;

import app.core.SessionLifecycleTracker;

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel;

public final class ActionRunnable implements io.reactivex.functions.Action {

    public final int action;

    public final Object target;

    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                ContactDetailsViewModel contactDetailsViewModel = (ContactDetailsViewModel) target;
                contactDetailsViewModel.loading.j(Boolean.FALSE);
                break;
            case 1:
                SessionLifecycleTracker sessionLifecycleTracker = (SessionLifecycleTracker) target;
                // The order is kept here: modelSyncer.c() runs before serviceStarter.a().
                sessionLifecycleTracker.modelSyncer.c();
                sessionLifecycleTracker.serviceStarter.a();
                break;
            // Any code other than 0 or 1, for example 2, lands here.
            default:
                mx.d_2 stompClient = (mx.d_2) target;
                // getClass() throws NullPointerException on a null target before anything is
                // logged or completed.
                stompClient.getClass();
                Log.d("d", "Stomp disconnected");
                // Completes what b() and c() return, then emits a CLOSED event through i.
                stompClient.b().onComplete();
                stompClient.c().onComplete();
                stompClient.i.onNext(new nx.b_2(nx.a_2.CLOSED));
                break;
        }
    }
}
