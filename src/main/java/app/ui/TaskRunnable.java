/*
 * Runs one of two deferred tasks, chosen by the constructor that built it: applying a typeface and
 * style to a TextView, or finishing a service start request. Both shapes share the same fields, so
 * what each field holds depends on type.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import app.analytics.WakefulService;
import app.analytics.ServiceLogger;
import service.ServiceContext;

public final class TaskRunnable implements Runnable {
    // Selects which task run() performs: 0 applies a typeface, 1 finishes a wakeful intent.
    public final int type;
    public final Object target;
    public final int intValue;
    public final Object argument;
    public final Object extra;

    /**
     * Here intValue is the typeface style passed to setTypeface.
     */
    public TaskRunnable(AttachmentAction action, TextView textView, Typeface typeface, int i) {
        this.type = 0;
        this.extra = action;
        this.target = textView;
        this.argument = typeface;
        this.intValue = i;
    }

    /**
     * Here intValue is the service start id, argument is the logger and extra is the intent to
     * complete.
     */
    public TaskRunnable(ServiceContext serviceContext, int i, ServiceLogger logger, Intent intent) {
        this.type = 1;
        this.target = serviceContext;
        this.intValue = i;
        this.argument = logger;
        this.extra = intent;
    }

    @Override
    public final void run() {
        int type = this.type;
        int value = this.intValue;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                ((TextView) target).setTypeface((Typeface) argument, value);
                return;
            default:
                ServiceContext serviceContext = (ServiceContext) target;
                ServiceLogger logger = (ServiceLogger) argument;
                Intent intent = (Intent) this.extra;
                // stopSelfResult returns true only when this id is the service's most recent
                // start, so the log and completeWakefulIntent run only for the last pending
                // request; earlier ids do nothing.
                if (((WakefulService) serviceContext.service).stopSelfResult(value)) {
                    logger.verbose.logValue(value, "Local AppMeasurementService processed last upload request. StartId");
                    serviceContext.logger().verbose.log("Completed wakeful intent.");
                    ((WakefulService) serviceContext.service).completeWakefulIntent(intent);
                    return;
                }
                return;
        }
    }
}
