/*
 * Wraps a TimelineItemDaoImpl as a one-argument function: invoke casts its argument to an
 * ArrayMap, passes it to fetchFirstRelationship when variant is 0 or to fetchSecondRelationship
 * for any other value, and returns Unit.INSTANCE.
 */
package app.persistence.dao;

import collection.ArrayMap;
import functions.Function1;
import lang.Unit;

public final class ArticleActionHandler implements Function1 {
    // selects which relationship loader of the DAO is invoked
    public final int variant;
    public final TimelineItemDaoImpl dao;

    public ArticleActionHandler(TimelineItemDaoImpl timelineItemDaoImpl, int i) {
        this.variant = i;
        this.dao = timelineItemDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                this.dao.fetchFirstRelationship((ArrayMap) obj);
                return unit;
            default:
                this.dao.fetchSecondRelationship((ArrayMap) obj);
                return unit;
        }
    }
}
