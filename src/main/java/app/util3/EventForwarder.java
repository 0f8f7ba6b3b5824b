/*
 * Holds four untyped fields whose meaning depends on which methods a caller uses. As a value
 * builder, each build method checks its fields for null before constructing the result. As a
 * variable scope, table maps names to values, scopeTable holds names that writes skip, parent
 * links to the enclosing scope, and owner evaluates expressions against the scope. As a delete
 * runner, parent is the database and table or scopeTable is a shared statement. As a media
 * listener, each callback first syncs per-window state through updateWindowState and forwards the
 * event only when that returns true.
 */
package app.util3;

import android.util.Range;
import android.util.Size;

import decoder.DecoderListener;
import decoder.DecoderState;
import app.observe.ResourceHolder;
import video.EncoderProfile;
import app.util.PrimitiveHashHelper;
import video.VideoSpec;
import imaging.DynamicRange;
import diagnostics.MemoryRegion;
import app.diagnostics.OperatingSystem;

import database.AppDatabase;

import source.ListenerInfo;
import source.ListenerSet;
import source.LoadEventData;
import source.LoadRequest;
import source.WindowTracker;

import analytics.AnalyticsListener;

import sql.SharedSqlStatement;

import app.db.SqlStatement;

import util.HandlerUtil;

import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.n_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Multi-purpose holder whose four fields are used differently per role:
 * forwarding load and DRM events, building value objects, scoping variables
 * and running shared delete statements.
 */
public final class EventForwarder implements ListenerInfo, DecoderListener, AnalyticsListener {
    /**
     * Holds the enclosing scope in scope use, and is null at the root. Otherwise it is a builder
     * property, the database for deletes, or the value passed to the window tracker for time and
     * index mapping.
     */
    public Object parent;
    /**
     * Holds the evaluator in scope use, the ResourceHolder that receives load events, or a builder
     * property. updateWindowState may replace it.
     */
    public Object owner;


    /**
     * Leaves every field null, so callers fill the fields directly for the role they need.
     */
    public EventForwarder() {}


    /**
     * Holds the local variable map, the DecoderState that receives DRM events (replaced by
     * updateWindowState), a builder property, or the statement run by deleteVariable.
     */
    public Object table;
    /**
     * Holds the names that variable writes skip, the WindowTracker for media events, the statement
     * run by deleteAll, or a builder property.
     */
    public Object scopeTable;

    /**
     * Starts a child scope with empty maps. Lookups and assignments that miss locally continue in
     * voice.
     */
    public EventForwarder(EventForwarder voice, MarkAsReadClickListener trackerHolder) {
        this.table = new HashMap<>();
        this.scopeTable = new HashMap<>();
        this.parent = voice;
        this.owner = trackerHolder;
    }


    /**
     * Throws with a message that names each required property found null. scopeTable is passed
     * through unchecked, so the encoder profile may be null.
     */
    public VideoSpec buildVideoSpec() {
        String missing = "";
        if ((Size) parent == null) missing += " resolution";
        if ((DynamicRange) owner == null) missing += " dynamicRange";
        if ((Range) table == null) missing = PrimitiveHashHelper.concat(missing, " expectedFrameRateRange");
        if (!missing.isEmpty()) throw new IllegalStateException("Missing required properties:" + missing);
        return new VideoSpec(
                (Size) parent,
                (DynamicRange) owner,
                (Range<Integer>) table,
                (EncoderProfile) scopeTable);
    }

    /**
     * Requires the base address, size and name. The fourth value, from scopeTable, is not checked
     * and may be null.
     */
    public MemoryRegion buildMemoryRegion() {
        String missing = "";
        if ((Long) parent == null) missing += " baseAddress";
        if ((Long) owner == null) missing += " size";
        if ((String) table == null) missing = PrimitiveHashHelper.concat(missing, " name");
        if (!missing.isEmpty()) throw new IllegalStateException("Missing required properties:" + missing);
        return new MemoryRegion(
                (Long) parent,
                (Long) owner,
                (String) table,
                (String) scopeTable);
    }

    /**
     * Unlike the other builders, this requires all four properties, so a null in any field throws.
     */
    public OperatingSystem buildOsInfo() {
        String missing = "";
        if ((Integer) parent == null) missing += " platform";
        if ((String) owner == null) missing += " version";
        if ((String) table == null) missing = PrimitiveHashHelper.concat(missing, " buildVersion");
        if ((Boolean) scopeTable == null) missing = PrimitiveHashHelper.concat(missing, " jailbroken");
        if (!missing.isEmpty()) throw new IllegalStateException("Missing required properties:" + missing);
        return new OperatingSystem(
                (Integer) parent,
                (String) owner,
                (String) table,
                (Boolean) scopeTable);
    }

    /**
     * The child shares this scope's evaluator. Its declarations land in its own maps and leave
     * this scope untouched.
     */
    public EventForwarder copyForChild() {
        return new EventForwarder(this, (MarkAsReadClickListener) owner);
    }


    /**
     * Passes this scope as the context for the owner's evaluate call.
     */
    public n_2 resolveValue(n_2 value) {
        return ((MarkAsReadClickListener) owner).evaluate(this, value);
    }

    /**
     * Evaluates each element in the order given by list.w() and keeps the last result. An f_2
     * result stops the loop and is returned at once. A list with no elements returns n_2.f.
     */
    public n_2 resolveList(d_2 list) {
        n_2 result = n_2.f;
        Iterator it = list.w();
        while (it.hasNext()) {
            result = ((MarkAsReadClickListener) owner).evaluate(this, list.q((Integer) it.next()));
            if (result instanceof f_2) return result;
        }
        return result;
    }


    /**
     * Searches this scope, then each parent in turn. Reaching the root without a match throws,
     * e.g. "x is not defined".
     */
    public n_2 getVariable(String name) {
        if (((Map<String, n_2>) table).containsKey(name)) return ((Map<String, n_2>) table).get(name);
        if (parent == null) throw new IllegalArgumentException(String.format("%s is not defined", name));
        return ((EventForwarder) parent).getVariable(name);
    }

    /**
     * Writes only in this scope, never a parent. A name present in scopeTable is left unchanged,
     * and a null value removes the local entry.
     */
    public void declareVariable(String name, n_2 value) {
        if (((Map<String, n_2>) scopeTable).containsKey(name)) return;
        if (value == null) ((Map<String, n_2>) table).remove(name);
        else ((Map<String, n_2>) table).put(name, value);
    }

    /**
     * If the name is not local but an ancestor has it, the write goes to the parent, which repeats
     * the same check upward. Otherwise it acts like declareVariable here.
     */
    public void assignVariable(String name, n_2 value) {
        if (!((Map<String, n_2>) table).containsKey(name)
                && parent != null && ((EventForwarder) parent).hasVariable(name)) {
            ((EventForwarder) parent).assignVariable(name, value);
            return;
        }
        if (((Map<String, n_2>) scopeTable).containsKey(name)) return;
        if (value == null) ((Map<String, n_2>) table).remove(name);
        else ((Map<String, n_2>) table).put(name, value);
    }

    public boolean hasVariable(String name) {
        if (((Map<String, n_2>) table).containsKey(name)) return true;
        if (parent != null) return ((EventForwarder) parent).hasVariable(name);
        return false;
    }


    /**
     * Binds the key as parameter 1, or NULL when key is null, then runs the shared statement
     * inside a transaction.
     */
    public void deleteVariable(String key) {
        ((AppDatabase) parent).acquireConnection();
        SqlStatement _stmt = ((SharedSqlStatement) table).acquire();
        if (key == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, key);
        }
        ((AppDatabase) parent).beginTransaction();
        // Success is marked only after executeUpdateDelete returns. The finally block ends the
        // transaction and returns the statement to its holder even on a throw, so a later acquire
        // can reuse it.
        try {
            _stmt.executeUpdateDelete();
            ((AppDatabase) parent).setTransactionSuccessful();
        } finally {
            ((AppDatabase) parent).endTransaction();
            ((SharedSqlStatement) table).release(_stmt);
        }
    }

    /**
     * Runs the same sequence as deleteVariable with the statement in scopeTable, which takes no
     * parameters.
     */
    public void deleteAll() {
        ((AppDatabase) parent).acquireConnection();
        SqlStatement _stmt = ((SharedSqlStatement) scopeTable).acquire();
        ((AppDatabase) parent).beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            ((AppDatabase) parent).setTransactionSuccessful();
        } finally {
            ((AppDatabase) parent).endTransaction();
            ((SharedSqlStatement) scopeTable).release(_stmt);
        }
    }


    /**
     * Maps both media times through the tracker using parent. If neither changes, the same object
     * is returned; otherwise a copy keeps every other field.
     */
    public LoadEventData adjustLoadInfo(LoadEventData loadEventData, ListenerSet listenerSet) {
        WindowTracker tracker = (WindowTracker) scopeTable;
        long adjustedMediaStartTimeMs = tracker.adjustTime(parent, loadEventData.mediaStartTimeMs);
        long adjustedMediaEndTimeMs = tracker.adjustTime(parent, loadEventData.mediaEndTimeMs);
        return (adjustedMediaStartTimeMs == loadEventData.mediaStartTimeMs
                && adjustedMediaEndTimeMs == loadEventData.mediaEndTimeMs)
                ? loadEventData
                : new LoadEventData(
                loadEventData.loadId,
                loadEventData.uri,
                loadEventData.responseHeaders,
                loadEventData.mediaType,
                loadEventData.trackType,
                adjustedMediaStartTimeMs,
                adjustedMediaEndTimeMs);
    }

    /**
     * Returns false, so callers drop the event, when a non-null listenerSet does not resolve
     * through the tracker. A null listenerSet skips that resolution.
     */
    public boolean updateWindowState(int windowIndex, ListenerSet listenerSet) {
        if (listenerSet != null) {
            listenerSet = ((WindowTracker) scopeTable).resolveWindow(parent, listenerSet);
            if (listenerSet == null) return false;
        }

        // Both cached dispatchers are compared against this translated index, and each is rebuilt
        // separately when its index or listener set differs.
        int localWindowIndex = ((WindowTracker) scopeTable).getWindowIndex(windowIndex, parent);
        if (((ResourceHolder)owner).mode != localWindowIndex || !HandlerUtil.equal(((ResourceHolder)owner).primary, listenerSet)) {
            // rebuild so the listeners see the current window index and period
            ResourceHolder myHolder = ((WindowTracker) scopeTable).holder;
            // The new holder reuses the listener list of the tracker's holder, so registered
            // listeners carry over.
            owner = new ResourceHolder((CopyOnWriteArrayList) myHolder.secondary, localWindowIndex, listenerSet);
        }
        if (((DecoderState)table).mode != localWindowIndex
                || !HandlerUtil.equal(((DecoderState)table).window, listenerSet)) {
            // rebuild so the listeners see the current window index and period
            DecoderState myTracker = ((WindowTracker) scopeTable).decoder;
            // Likewise reuses the tracker decoder's listener list.
            table = new DecoderState(myTracker.listeners, localWindowIndex, listenerSet);
        }


        return true;
    }





    /**
     * DRM callbacks go to the DecoderState in table. Load callbacks go to the ResourceHolder in
     * owner, with times adjusted by adjustLoadInfo.
     */
    @Override
    public void onDrmSessionAcquired(int windowIndex, ListenerSet listenerSet) {
        if (updateWindowState(windowIndex, listenerSet)) ((DecoderState)table).begin();
    }
    @Override
    public void onDrmKeysRestored(int windowIndex, ListenerSet listenerSet) {
        if (updateWindowState(windowIndex, listenerSet)) ((DecoderState)table).end();
    }

    @Override
    public void onLoadStarted(
            int windowIndex,
            ListenerSet listenerSet,
            LoadRequest loadRequest,
            LoadEventData loadEventData) {
        if (updateWindowState(windowIndex, listenerSet)) {
            ((ResourceHolder)owner).notifyLoadStarted(loadRequest, adjustLoadInfo(loadEventData, listenerSet));
        }
    }

    @Override
    public void onLoadError(
            int windowIndex,
            ListenerSet listenerSet,
            LoadRequest loadRequest,
            LoadEventData loadEventData,
            IOException error,
            boolean wasCanceled) {
        if (updateWindowState(windowIndex, listenerSet)) {
            ((ResourceHolder)owner).notifyLoadError(loadRequest, adjustLoadInfo(loadEventData, listenerSet), error, wasCanceled);
        }
    }

    @Override
    public void onLoadCanceled(
            int windowIndex,
            ListenerSet listenerSet,
            LoadRequest loadRequest,
            LoadEventData loadEventData) {
        if (updateWindowState(windowIndex, listenerSet)) {
            ((ResourceHolder)owner).notifyLoadCanceled(loadRequest, adjustLoadInfo(loadEventData, listenerSet));
        }
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, ListenerSet listenerSet) {
        if (updateWindowState(windowIndex, listenerSet)) ((DecoderState)table).drain();
    }
    /**
     * Sends the adjusted data to dispatchLoadStarted without a LoadRequest.
     */
    @Override
    public void onDownstreamFormatChanged(int windowIndex, ListenerSet listenerSet, LoadEventData loadEventData) {
        if (updateWindowState(windowIndex, listenerSet)) {
            ((ResourceHolder)owner).dispatchLoadStarted(adjustLoadInfo(loadEventData, listenerSet));
        }
    }

    @Override
    public void onDrmSessionError(int windowIndex, ListenerSet listenerSet, Exception error) {
        if (updateWindowState(windowIndex, listenerSet)) ((DecoderState)table).fail(error);
    }

    @Override
    public void onDrmSessionAcquiredWithState(int windowIndex, ListenerSet listenerSet, int state) {
        if (updateWindowState(windowIndex, listenerSet)) ((DecoderState)table).setLevel(state);
    }

    @Override
    public void onLoadCompleted(int windowIndex, ListenerSet listenerSet, LoadRequest loadRequest, LoadEventData loadEventData) {
        if (updateWindowState(windowIndex, listenerSet)) {
            ((ResourceHolder)owner).notifyLoadCompleted(loadRequest, adjustLoadInfo(loadEventData, listenerSet));
        }
    }

    @Override
    public void onMediaPeriodReleased(int windowIndex, ListenerSet listenerSet) {
        if (updateWindowState(windowIndex, listenerSet)) ((DecoderState)table).release();
    }
}
