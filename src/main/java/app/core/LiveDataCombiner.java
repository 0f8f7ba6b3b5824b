/*
 * Feeds two sources into a two-argument combiner: each invoke ignores its argument, passes
 * sourceA.d() and sourceB.d() to the combiner and hands the combined output to result.m. The
 * combiner runs on every call, so its output is rebuilt from both sources each time either call
 * site triggers it.
 */
package app.core;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.s0_2;

import fq.Unit;

import app.wiki.PairCombiner;

import tq.Function1;
import tq.Function2;

public final class LiveDataCombiner implements Function1 {

    public final int flag;
    public final s0_2 result;
    public final Function2 combiner;
    public final o0_2 sourceA;
    public final o0_2 sourceB;


    public LiveDataCombiner(s0_2 result, PairCombiner combiner, o0_2 sourceA, o0_2 sourceB, int flag) {
        this.flag = flag;
        this.sourceB = sourceB;
        this.sourceA = sourceA;
        this.combiner = combiner;
        this.result = result;
    }


    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.flag) {
            case 0:
                this.result.m((Object) this.combiner.invoke(this.sourceA.d(), this.sourceB.d()));
                return unit;
            default:
                this.result.m((Object) this.combiner.invoke(this.sourceA.d(), this.sourceB.d()));
                return unit;
        }
    }
}
