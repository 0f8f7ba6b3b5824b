/*
 * Stores an item, four untyped slots and two integers. On invoke it forwards them to one of six
 * renderers chosen by variant: an item list, a details card, a community row, a page row, a feed
 * item and a user list. Four constructors fill the same fields in different orders; two take
 * variant as an argument and two fix it at 1 or 5. Each branch casts the slots back to its
 * target's types, so the slot layout must match the variant, and the second invoke argument must
 * be an Integer.
 */
package app.events;

import cards.CardComponents;
import com.quaranix.messenger.android.io.persistence.data.Community;
import com.quaranix.messenger.android.io.persistence.data.Page;
import app.core.BaseUrlResolver;
import dashboard.FeedItemUiModel;
import kotlin.Unit;
import home.HomeItems;
import image.CoilImageLoader;
import pages.PageItem;
import app.worker.ResponseUtils;

import java.util.List;

public final class MultiActionLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object item;
    public final int number;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;

    /**
     * Fills item and first through fourth in parameter order, with changed in number and i in
     * flags. This layout suits variant 0, which reads a List, two Function0 values and two
     * Strings.
     */
    public MultiActionLambda(int changed, Object arweArticle, Object link,
                                  Object onClickArweArticle, Object onLongClickArweArticle, Object updateArticleArweArticle,
                                  int i, int variant) {
        this.variant = variant;
        this.number = changed;
        this.item = arweArticle;
        this.first = link;
        this.second = onClickArweArticle;
        this.third = onLongClickArweArticle;
        this.fourth = updateArticleArweArticle;
        this.flags = i;
    }

    /**
     * Puts metadata into number and the two callbacks into third and fourth, the layout variants 2
     * and 3 read. Variant 4 reads fourth as a Function2 instead.
     */
    public MultiActionLambda(Object link, int metadata, CoilImageLoader coilImageLoader,
                                  BaseUrlResolver fullScreen, kotlin.jvm.functions.Function2 text,
                                  kotlin.jvm.functions.Function1 onClick, int i, int variant) {
        this.variant = variant;
        this.item = link;
        this.number = metadata;
        this.first = coilImageLoader;
        this.second = fullScreen;
        this.third = text;
        this.fourth = onClick;
        this.flags = i;
    }

    /**
     * Fixes variant at 1 and spreads the strings: url to third, image to fourth, codeUrl to item,
     * password to second and the Function0 to first. detailsCard therefore gets them back as url,
     * image, codeUrl, password and onButtonClick.
     */
    public MultiActionLambda(String url, String image, String codeUrl,
                                  String password, kotlin.jvm.functions.Function0 onButtonClick, int modifier, int i) {
        this.variant = 1;
        this.third = url;
        this.fourth = image;
        this.item = codeUrl;
        this.second = password;
        this.first = onButtonClick;
        this.number = modifier;
        this.flags = i;
    }

    /**
     * Fixes variant at 5, with i stored as number and i2 as flags.
     */
    public MultiActionLambda(List users, CoilImageLoader coilImageLoader,
                                  o2.r_2 timeline, BaseUrlResolver styles,
                                  kotlin.jvm.functions.Function2 suspendFunction2, int i, int i2) {
        this.variant = 5;
        this.item = users;
        this.first = coilImageLoader;
        this.second = timeline;
        this.third = styles;
        this.fourth = suspendFunction2;
        this.number = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object v, Object v2) {
        int changedMaybeRegrouping$runtime_release;
        int defaultsMaybeRegrouping$runtime_release;
        Unit unit = Unit.INSTANCE;

        switch (variant) {

            // Variant 0 passes number as a leading plain argument and flags, with its lowest bit
            // set, as the last.
            case 0: {
                changedMaybeRegrouping$runtime_release = number;
                defaultsMaybeRegrouping$runtime_release = flags;
                ((Integer) v2).intValue();
                CardComponents.itemList(changedMaybeRegrouping$runtime_release,
                        (List) item, (kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function0) second, (String) third,
                        (String) fourth, (c2.n_2) v, c2.s_2.n(defaultsMaybeRegrouping$runtime_release | 1));
                return unit;
            }

            case 1: {

                changedMaybeRegrouping$runtime_release = number;
                defaultsMaybeRegrouping$runtime_release = flags;
                ((Integer) v2).intValue();
                // Unlike most branches, variant 1 applies the lowest-bit step to number and passes
                // flags unchanged as a trailing argument. For example, number 8 goes in as 9.
                CardComponents.detailsCard(
                        (String) third,
                        (String) fourth,
                        (String) item,
                        (String) second,
                        (kotlin.jvm.functions.Function0) first,
                        (c2.n_2) v,
                        c2.s_2.n(changedMaybeRegrouping$runtime_release | 1),
                        defaultsMaybeRegrouping$runtime_release
                );
                return unit;
            }

            case 2:
                changedMaybeRegrouping$runtime_release = number;
                defaultsMaybeRegrouping$runtime_release = flags;
                ((Integer) v2).intValue();
                // Variants 2 and 3 share one shape: item, number unchanged, loader, resolver, a
                // Function2 and a Function1, then flags with its lowest bit set.
                HomeItems.communityItem(
                        (Community) item,
                        changedMaybeRegrouping$runtime_release,
                        (CoilImageLoader) first,
                        (BaseUrlResolver) second,
                        (kotlin.jvm.functions.Function2) third,
                        (kotlin.jvm.functions.Function1) fourth,
                        (c2.n_2) v,
                        c2.s_2.n(defaultsMaybeRegrouping$runtime_release | 1)
                );
                return unit;

            case 3:
                changedMaybeRegrouping$runtime_release = number;
                defaultsMaybeRegrouping$runtime_release = flags;
                ((Integer) v2).intValue();
                PageItem.pageRow(
                        (Page) item, changedMaybeRegrouping$runtime_release, (CoilImageLoader) first,
                        (BaseUrlResolver) second, (kotlin.jvm.functions.Function2) third, (kotlin.jvm.functions.Function1) fourth, (c2.n_2) v, c2.s_2.n(defaultsMaybeRegrouping$runtime_release | 1));
                return unit;

            case 4:
                changedMaybeRegrouping$runtime_release = number;
                defaultsMaybeRegrouping$runtime_release = flags;
                ((Integer) v2).intValue();

                // Variant 4 leads with number, expects a FeedItemUiModel in item, and casts both
                // third and fourth to Function2.
                androidx.camera.extensions.internal.sessionprocessor.d_2.d(
                        changedMaybeRegrouping$runtime_release,

                        (FeedItemUiModel) item,
                        (CoilImageLoader) first,
                        (BaseUrlResolver) second,
                        (kotlin.jvm.functions.Function2) third,
                        (kotlin.jvm.functions.Function2) fourth,

                        ((c2.n_2) v),

                       c2.s_2.n(defaultsMaybeRegrouping$runtime_release | 1)
                );
                return unit;

            default:
                changedMaybeRegrouping$runtime_release = number;
                defaultsMaybeRegrouping$runtime_release = flags;
                ((Integer) v2).intValue();
                // Any variant outside 0 to 4 lands here and follows variant 1's pattern: number
                // gets its lowest bit set and flags is passed as is. second must be an o2.r_2 and
                // third a BaseUrlResolver.
                ResponseUtils.userList((List) item,
                        (CoilImageLoader) first, (o2.r_2) second,
                        (BaseUrlResolver) third, (kotlin.jvm.functions.Function2) fourth, (c2.n_2) v,
                        c2.s_2.n(changedMaybeRegrouping$runtime_release | 1), defaultsMaybeRegrouping$runtime_release);
                return unit;
        }
    }
}
