/*
 * Collects per-id state for one appId and turns it into a c2_2 message. The state is made of two
 * BitSets, a map from id to one long value, and a map from id to a list of timestamps. addEvent
 * merges one EventRecord into that state, and buildFilter reads all of it into nested builders.
 * One constructor resumes from stored bitsets, counts, timestamps and filter with fromScratch
 * false; the other starts empty with fromScratch true.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.t2_2;
import com.google.android.gms.internal.measurement.v2_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FilterStateBuilder {
    /**
     * Keyed by id; addEvent keeps the largest maxTimestamp divided by 1000 seen for each id.
     */
    public final Map eventCounts;
    public final boolean fromScratch;
    public t2_2 filter;
    public final BitSet includeBits;
    public final BitSet excludeBits;
    public final String appId;
    /**
     * Keyed by id, and each value is a list of Long timestamps, even though the restoring
     * constructor receives single Long values.
     */
    public final h1.ArrayMap eventTimestamps;
    public final FilterHost owner;


    public FilterStateBuilder(FilterHost filterHost, String appId, t2_2 filter,
                       BitSet includeBits, BitSet excludeBits, h1.ArrayMap eventCounts, h1.ArrayMap timestamps) {

        owner = filterHost;
        this.appId = appId;

        this.includeBits = includeBits;
        this.excludeBits = excludeBits;
        this.eventCounts = eventCounts;

        // A new map is needed because the incoming map holds one Long per key, while this one
        // holds a list that addEvent can extend; for example, key 3 with 1700 becomes key 3 with
        // [1700].
        this.eventTimestamps = new h1.ArrayMap(0);

        // Each stored timestamp starts its own list:
        Iterator iterator = (timestamps.keySet()).iterator();

        List list;
        Long timestamp;

        while (iterator.hasNext()) {

            list = new ArrayList();

            Integer key = (Integer) iterator.next();
            timestamp = (Long) timestamps.get(key);

            list.add(timestamp);
            this.eventTimestamps.put(key, list);
        }

        this.fromScratch = false;

        this.filter = filter;
    }

    public FilterStateBuilder(FilterHost filterHost, String appId) {
        this.owner = filterHost;

        //Store data:
        this.appId = appId;


        // filter is not assigned here, so it stays null and buildFilter leaves it out of the
        // message.
        this.fromScratch = true;
        this.includeBits = new BitSet();
        this.excludeBits = new BitSet();



        // Initialize maps:
        this.eventCounts = new h1.ArrayMap(0);
        this.eventTimestamps = new h1.ArrayMap(0);
    }


    public final c2_2 buildFilter(int id) {

        Iterator<Integer> iter;
        List entryList;


        s4_2 builder = c2_2.m();

        // Attach ID:
        if (builder.L) {
            builder.g();
            builder.L = false;
        }

        c2_2.p((c2_2)builder.I, id);

        // Attach scratch flag:
        if (builder.L) {
            builder.g();
            builder.L = false;
        }

        c2_2.s((c2_2)builder.I, this.fromScratch);
        if (this.filter != null) {

            // Attach data:
            if (builder.L) {
                builder.g();
                builder.L = false;
            }

            c2_2.r((c2_2)builder.I, this.filter);
        }

        // Initialize entries:
        s4_2 filterBuilder = t2_2.q();
        entryList = AbstractWidgetItemBinding.bitsToLongs(this.includeBits);

        if (filterBuilder.L) {
            filterBuilder.g();
            filterBuilder.L = false;
        }

        t2_2.z((t2_2)filterBuilder.I, entryList);

        entryList = AbstractWidgetItemBinding.bitsToLongs(this.excludeBits);
        if (filterBuilder.L) {
            filterBuilder.g();
            filterBuilder.L = false;
        }

        t2_2.x((t2_2)filterBuilder.I, entryList);
        // Reset to null so that, when eventCounts is null, the count setter below is skipped
        // instead of being given the exclude list.
        entryList = null;

        if (this.eventCounts != null) {

            entryList = new ArrayList<>(this.eventCounts.size());
            iter = this.eventCounts.keySet().iterator();

            while(iter.hasNext()) {

                int eventIndex = iter.next();
                Long count = (Long)this.eventCounts.get(eventIndex);
                // Ids whose count is null are left out rather than written as zero.
                if (count != null) {

                    // Temp storage:
                    long longVal = count;

                    // Get indexer:
                    s4_2 entry = e2_2.n();
                    if (entry.L) {
                        entry.g();
                        entry.L = false;
                    }

                    // Insert index:
                    e2_2.o((e2_2)entry.I, eventIndex);

                    if (entry.L) {
                        entry.g();
                        entry.L = false;
                    }

                    e2_2.p((e2_2)entry.I, longVal);


                    entryList.add((e2_2)entry.d());
                }
            }
        }

        // Attach values:
        if (entryList != null) {
            if (filterBuilder.L) {
                filterBuilder.g();
                filterBuilder.L = false;
            }

            t2_2.B((t2_2)filterBuilder.I, entryList);
        }


        if (this.eventTimestamps == null) {
            entryList = Collections.emptyList();

        } else {

            // Initialize list with the map's entry count:
            entryList = new ArrayList<>(this.eventTimestamps.entryCount);

            iter = this.eventTimestamps.keySet().iterator();

            while(true) {


                // Check iter:
                if (!iter.hasNext()) {
                    break;
                }

                s4_2 persist = v2_2.o();
                int index = iter.next();

                if (persist.L) {
                        persist.g();
                        persist.L = false;
                }

                v2_2.q((v2_2)persist.I, index);
                List listIndex = (List)this.eventTimestamps.get(index);

                // A key with a null list still yields a v2_2 holding only its index. A non-null
                // list is sorted in place, so the stored list itself stays sorted afterwards.
                if (listIndex != null) {

                    // Sort the timestamps:
                    Collections.sort(listIndex);

                    if (persist.L) {
                        persist.g();
                        persist.L = false;
                    }

                    v2_2.r((v2_2)persist.I, listIndex);
                }

                // Append to other list:
                entryList.add((v2_2)persist.d());
            }
        }

        //Fill the structure
        if (filterBuilder.L) {
            filterBuilder.g();
            filterBuilder.L = false;
        }

        t2_2.E((t2_2)filterBuilder.I, entryList);
        if (builder.L) {
            builder.g();
            builder.L = false;
        }

        // The nested t2_2 is finished with d() and attached only after all of its lists are set.
        c2_2.q((c2_2)builder.I, (t2_2)filterBuilder.d());
        return (c2_2)builder.d();
    }

    /**
     * Merges one record into the state: it picks the id, sets the include and exclude bits the
     * record carries, and updates the count and timestamp list for that id. Null fields leave the
     * matching state untouched.
     */
    public final void addEvent(EventRecord audEv) {
        int id;
        int check = audEv.filterType;


        // filterType 0 reads the id from an i1_2 proto; every other value reads it from a p1_2.
        switch (check) {
            case 0:
                id = ((i1_2)audEv.filterProto).m();
                break;

            default:
                id = ((p1_2)audEv.filterProto).l();
        }


        if (audEv.excludeFlag != null) {
            this.excludeBits.set(id, audEv.excludeFlag);
        }

        if (audEv.includeFlag != null){
            this.includeBits.set(id, audEv.includeFlag);
        }

        if (audEv.maxTimestamp != null){
            Map localEventCounts = this.eventCounts;

            Long counts = (Long) localEventCounts.get(id);
            // Integer division truncates: a maxTimestamp of 1701500 gives 1701, which replaces a
            // stored 1700 but not a stored 1702.
            long endTime = audEv.maxTimestamp / 1000;
            if (counts == null || endTime > counts) {
                localEventCounts.put(id, endTime);
            }
        }
        if (audEv.sequenceTimestamp != null) {
            h1.ArrayMap list = this.eventTimestamps;
            List ts = (List) list.get(id);

            if (ts == null) {
                ts = new ArrayList();
                list.put(id, ts);
            }
            // For any filterType other than 0 the list is cleared first, so it ends up holding
            // only this record's timestamp.
            switch (check){

                case 0:
                    break;

                default: ts.clear();
                    break;
               }

            c7_2.b();
            if (((MeasurementService) this.owner.target).config.isEnabled(this.appId, MeasurementFlags.DEDUPE_SEQUENCE_TIMESTAMPS)) {
                // With the flag on, a type 0 record also clears the list when its proto's x()
                // returns true.
                switch (check) {
                    case 0:
                        if (((i1_2) audEv.filterProto).x()) {
                            ts.clear();
                        }
                        break;

                    default:
                        break;
                }
            }

            c7_2.b();
            if (((MeasurementService) this.owner.target).config.isEnabled(this.appId, MeasurementFlags.DEDUPE_SEQUENCE_TIMESTAMPS)) {
                // With the flag on, a truncated value already in the list is not added again; with
                // it off, duplicates are kept. For example, [5] plus 5400 stays [5] with the flag
                // on and becomes [5, 5] with it off.
                long time = audEv.sequenceTimestamp / 1000;
                if (!ts.contains(time)) {
               ts.add(time);}
            }
            else {ts.add(audEv.sequenceTimestamp / 1000);}
            }
        }
    }
