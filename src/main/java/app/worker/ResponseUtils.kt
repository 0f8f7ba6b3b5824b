/*
 * Collects static helpers for an event-and-widget content screen: text for event date ranges,
 * widget queries and flows over WidgetRepository, one-shot LiveData observation, Retrofit body
 * unwrapping and analytics request building, plus Compose emitters that drive the Composer
 * directly. The gallery path runs from grid to userList or imageGrid, then to galleryImage and
 * asyncImage, with dimOverlay and gifBadge layered on a tile. Each emitter takes a Composer and a
 * changed bitmask, opens a restart group, either skips or emits nodes, and registers itself to
 * rerun with bit 0 set. Each layout node is built in a fixed order: start the node, set measure
 * policy, locals, composite key and modifier, emit children, then end the node. The repository
 * helpers cast the ArticleRepositoryRef they get to WidgetRepository, so any other implementation
 * fails with a ClassCastException. The file-level suppressions let this code reach Compose members
 * that are not normally visible, such as RowScopeInstance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.worker

import timber.log.Timber
import app.content.AnalyticsEntity as AnalyticsEvent
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Build
import android.os.CancellationSignal
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.send.AnalyticsPayloadRequest
import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import app.api.ArticleRepositoryRef
import app.di2.ContactsHomeLaunchBlock
import retrofit2.Response
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.function.Predicate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.xmlpull.v1.XmlPullParser
import app.persistence.dao.ExtensionSettingsQueryCallable as WidgetQueryCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.widget.ReactionSyncFlow
import app.widget.WidgetRepository
import theme.AppTypography
import app.core.BaseUrlResolver as ImageUrlFormatter
import util.ValueStrings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.ComposeCalls

abstract class ResponseUtils {

    companion object {
        /**
         * Volatile, so a value written on one thread is visible to reads on any other without
         * locking; a read followed by a write is still not atomic.
         */
        @JvmField
        @Volatile
        var instance: ContactsHomeLaunchBlock? = null

        @JvmField
        var thread: Thread? = null

        /**
         * Builds a short event date range from two local timestamps shaped yyyy-MM-ddTHH:mm:ss.
         * German locales get day-before-month patterns with 24-hour k:mm times; every other locale
         * gets month-before-day patterns with h:mm am/pm. readable drops the times. When both
         * timestamps fall on the same day, it shows only the start date (readable) or the start
         * date and time plus the end time. Otherwise the two dates are joined by " - " with no
         * times. Blank input or a parse failure yields an empty string.
         */
        @JvmStatic
        fun formatDateRange(startDateTimeStamp: String, endDateTimeStamp: String, locale: Locale, readable: Boolean): String {
            if ((!startDateTimeStamp.isBlank() && !endDateTimeStamp.isBlank())) {
                // Lowercase am/pm markers. Only the non-German same-day time patterns install
                // these symbols.
                val dateFormatSymbols: DateFormatSymbols = DateFormatSymbols(locale)
                dateFormatSymbols.setAmPmStrings(arrayOf("am", "pm"))
                // Parses in the default time zone and default locale. Text after the seconds is
                // ignored by parse, but input that does not start with this shape throws
                // ParseException, which the catch turns into an empty string.
                val inputFormatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                return try {
                    var dateFormatpackagePublicString: SimpleDateFormat
                    // DateFormat.parse(String) either returns a date or throws, so this !! is
                    // reached only with a real date.
                    val startDate: Date = inputFormatter.parse(startDateTimeStamp)!!
                    val endDate: Date = inputFormatter.parse(endDateTimeStamp)!!
                    val startCalendar = Calendar.getInstance()
                    startCalendar.time = startDate
                    val startDay: Int = startCalendar.get(Calendar.DAY_OF_MONTH)
                    val endCalendar = Calendar.getInstance()
                    endCalendar.time = endDate
                    val endDay: Int = endCalendar.get(Calendar.DAY_OF_MONTH)
                    // Compares day, month and year in the default time zone; day 3 of two adjacent
                    // months gives false because the months differ.
                    val isSameDay: Boolean = startDay == endDay &&
                        startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH) &&
                        startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)

                    // Locale.GERMAN.toString() is "de", so any German locale takes this branch
                    // whatever its country.
                    if (locale.language == Locale.GERMAN.toString()) {
                        if (readable && isSameDay) {
                            // Literal dots follow the weekday, day and month. Where the locale's
                            // abbreviation already ends in a dot, the result carries "..", which
                            // the replace collapses to one.
                            dateFormatpackagePublicString = SimpleDateFormat("EE'.', d'.' LLL'.'", locale)
                            return dateFormatpackagePublicString.format(startDate).replace("..", ".")
                        } else if (!readable && isSameDay) {
                            dateFormatpackagePublicString = SimpleDateFormat("EE'.', d'.' LLL'.' k:mm", locale)
                            val start: String = dateFormatpackagePublicString.format(startDate)
                            // End time only. k gives hours 1 to 24, so midnight prints as 24:00.
                            dateFormatpackagePublicString = SimpleDateFormat("k:mm")
                            return ("$start - " + dateFormatpackagePublicString.format(endDate)).replace("..", ".")
                        } else if (!(!readable || readable) || isSameDay) {
                            return ""
                        }

                        // On different days, both dates use the same pattern without times,
                        // whether readable or not.
                        dateFormatpackagePublicString = SimpleDateFormat("EE'.', d'.' LLL'.'", locale)
                        return "${dateFormatpackagePublicString.format(startDate)} - ${dateFormatpackagePublicString.format(endDate)}"
                            .replace("..", ".")
                    }

                    // Non-German patterns are built without a locale, so weekday and month names
                    // come from the device's default locale rather than the locale argument.
                    if (readable && isSameDay) {
                        return SimpleDateFormat("EE'.', LLL'.' d'.'").format(startDate)
                    } else if (!readable && isSameDay) {
                        // Same day with times: the start date and time, then the end time alone. h
                        // gives 1 to 12, so a 13:30 end prints as 1:30 pm.
                        dateFormatpackagePublicString = SimpleDateFormat("EE'.', LLL'.' d'.' h:mm a")
                        dateFormatpackagePublicString.setDateFormatSymbols(dateFormatSymbols)
                        val startString: String = dateFormatpackagePublicString.format(startDate)
                        dateFormatpackagePublicString = SimpleDateFormat("h:mm a")
                        dateFormatpackagePublicString.setDateFormatSymbols(dateFormatSymbols)
                        return "$startString - ${dateFormatpackagePublicString.format(endDate)}"
                    } else if (!(!readable || readable) || isSameDay) {
                        return ""
                    }

                    // For different days outside German, the try's value becomes the return value;
                    // dots are not collapsed on this path.
                    dateFormatpackagePublicString = SimpleDateFormat("EE'.', LLL'.' d'.'")
                    "${dateFormatpackagePublicString.format(startDate)} - ${dateFormatpackagePublicString.format(endDate)}"
                } catch (exception: Exception) {
                    // Logs only the message, not the exception or the input strings.
                    Timber.e("Event Date formatting failed.")
                    ""
                }
            } else {
                return ""
            }
        }

        /** A poll widget's unchecked answer: withdraws the user's vote ([voteId]) for the option; counts reload. */
        suspend fun submitWidgetValue(repository: ArticleRepositoryRef, widgetId: String, optionId: String, voteId: String) =
            (repository as WidgetRepository).deleteSelectedPollAnswers(widgetId, optionId, true, voteId)

        /**
         * Runs a one-off Room query for widgets of type RTE under one parent and returns whatever
         * the callable yields, typed as Any?. A non-null entityId is used as the parent in place
         * of appId: appId "a" with entityId "e" queries parent "e".
         */
        @JvmStatic
        suspend fun getWidgetsForApp(repository: ArticleRepositoryRef, appId: String?, entityId: String?): Any? {
            val widgetRepository = repository as WidgetRepository
            var resolvedParentId = appId
            // A non-null entityId replaces appId.
            if (entityId != null) {
                resolvedParentId = entityId
            }
            val widgetDao = widgetRepository.widgetDao
            // Placeholders 2 and 3 form an optional revision filter. With the third bound to NULL,
            // "? is NULL" holds for every row, so rows of all revisions match.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM widget WHERE parentId = ? AND (? = revisionNumber OR ? is NULL) AND type = ?", 4)
            // A null parent is bound as NULL, and parentId = NULL is never true in SQL, so that
            // call matches no rows.
            if (resolvedParentId == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, resolvedParentId)
            }
            // Both revision placeholders go through bindNull, the same call used for a null parent id.
            query.bindNull(2)
            query.bindNull(3)
            query.bindString(4, "RTE")
            // Nothing here cancels this fresh signal, so the query runs until it completes.
            val signal = CancellationSignal()
            val callable = WidgetQueryCallable(widgetDao, query, 1)
            // Runs outside a transaction and suspends until Room returns the callable's result.
            return CoroutinesRoom.execute(widgetDao.__db, false, signal, callable)
        }

        /**
         * True when the current element carries the attribute in the Android resource namespace;
         * attributes in any other namespace, such as app:, are not seen.
         */
        @JvmStatic
        fun hasAttribute(parser: XmlPullParser, attributeName: String): Boolean {
            return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attributeName) != null
        }

        /**
         * Without a theme, attributes are read straight from the resources, so ?attr references
         * stay unresolved. With a theme, no default style attribute or style resource applies. The
         * caller owns the returned TypedArray and must recycle it.
         */
        @JvmStatic
        fun obtainStyledAttributes(resources: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray {
            if (theme == null) {
                return resources.obtainAttributes(set, attrs)
            }
            return theme.obtainStyledAttributes(set, attrs, 0, 0)
        }

        /**
         * The walk starts only when an input connection exists and the editor has no hint text. It
         * follows parents while they are Views and stops at the first ancestor that is not.
         */
        @JvmStatic
        fun findRootParent(view: View, info: EditorInfo, connection: InputConnection?) {
            if (connection != null && info.hintText == null) {
                // Walks the parent chain without reading anything from it.
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * Delivers the first value this LiveData dispatches to the owner, null included, then
         * unregisters. A value already held arrives once the owner is at least STARTED. If the
         * owner is destroyed first, LiveData drops the wrapper and observer never runs. lateinit
         * lets the lambda name its own wrapper for removeObserver.
         */
        @JvmStatic
        fun <T> observe(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: Observer<in T>) {
            lateinit var wrapper: Observer<T>
            wrapper = Observer { value ->
                observer.onChanged(value)
                // LiveData allows removing an observer from inside onChanged; later values no
                // longer reach observer.
                liveData.removeObserver(wrapper)
            }
            liveData.observe(lifecycleOwner, wrapper)
        }

        /**
         * Works like observe but without a lifecycle. observeForever must be called on the main
         * thread, and the wrapper stays registered until a non-null value arrives, so a LiveData
         * that only ever holds null keeps it forever.
         */
        @JvmStatic
        fun <T> observeChanges(liveData: LiveData<T>, observer: Observer<in T>) {
            lateinit var wrapper: Observer<T>
            // The first value there is: a stored row (a profile's contact) is null until the app has loaded it.
            wrapper = Observer { value ->
                if (value == null) return@Observer
                observer.onChanged(value)
                liveData.removeObserver(wrapper)
            }
            liveData.observeForever(wrapper)
        }

        /**
         * Emits a 40dp circle with a half-transparent neutral fill, an inner full-size box clipped
         * to the same circle, and a centered 12sp white "GIF" label. galleryImage draws it over
         * GIF sources.
         */
        @JvmStatic
        fun gifBadge(composerParam: Composer, changed: Int) {
            val composer = composerParam
            // The group key ties this call's slots to its place in the composition. The matching
            // endRestartGroup below must run whether the body is skipped or not.
            composer.startRestartGroup(-1263005111)
            // With no parameters, only bit 0 (forced) can make changed non-zero. changed 0 while
            // the composer is skipping leaves the previous nodes in place.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val sizeModifier = Modifier.size(40f.dp)
                val shape = CircleShape
                val badgeModifier = sizeModifier.clip(shape).background(Color(ComposeCalls.colorResource(R.color.n300_opacity_0_5, composer).toULong()), shape)
                val alignment = Alignment.Center
                val measurePolicy = ComposeCalls.boxMeasurePolicy(alignment, false)
                val compositeKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposeCalls.materializeModifier(composer, badgeModifier)
                val constructor = ComposeUiNode.Constructor
                // Without a real Applier, invalidApplier is called and the throw stops composition
                // before any node is started.
                val validApplier = composer.applier is Applier<*>
                if (!validApplier) {
                    ComposeCalls.invalidApplier()
                    throw NullPointerException()
                }
                // createNode builds the node on first insertion; otherwise useNode reuses the
                // existing one. Each start is closed by one of the endNode calls at the end.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Properties are set before any child in a fixed order: measure policy,
                // composition locals, composite key, then the modifier.
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                setNodeValue(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                setNodeValue(composer, localMap, setLocalMap)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
                }
                val setModifier = ComposeUiNode.SetModifier
                setNodeValue(composer, materialized, setModifier)
                // The inner box fills the circle and draws the same half-transparent color again,
                // so the two layers stack over each other.
                val innerModifier = Modifier.fillMaxSize().clip(shape).background(Color(ComposeCalls.colorResource(R.color.n300_opacity_0_5, composer).toULong()), RectangleShape)
                val innerPolicy = ComposeCalls.boxMeasurePolicy(alignment, false)
                val innerKey = composer.compoundKeyHash
                val innerLocalMap = composer.currentCompositionLocalMap
                val innerMaterialized = ComposeCalls.materializeModifier(composer, innerModifier)
                if (!validApplier) {
                    ComposeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                setNodeValue(composer, innerPolicy, setMeasurePolicy)
                setNodeValue(composer, innerLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != innerKey) {
                    composer.updateRememberedValue(innerKey); composer.apply(innerKey, setCompositeKey)
                }
                setNodeValue(composer, innerMaterialized, setModifier)
                val textStyle = TextStyle(fontSize = 12.sp)
                ComposeCalls.text("GIF", null, ComposeCalls.colorResource(R.color.white, composer), 0L, null, FontWeight.Normal, null, 0L, null,
                    TextAlign.Center, 0L, 0, false, 1, 0, null, textStyle, composer, 196614, 1575936, 56794)
                // Two endNode calls close the inner box first and then the outer circle, matching
                // the two startReusableNode calls.
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The rerun sets bit 0 of changed, which forces the body to run instead of
                // skipping.
                scope.updateScope { restartComposer: Composer, _: Int -> gifBadge(restartComposer, changed or 1) }
            }
        }

        /**
         * Shows a gallery of the images that have a non-blank url. One image fills the width at
         * 2:1. Two go side by side to userList. Three or more go to imageGrid, which also gets
         * showRemainingCount when more than four remain. None emits nothing. Clicks report the
         * filtered list and an index into it, not into the images argument.
         */
        @JvmStatic
        fun grid(images: List<ImageSource>, imageLoader: coil.ImageLoader, imageUrlFormatter: ImageUrlFormatter,
                         onImageClick: (List<ImageSource>, Int) -> Unit, composerParam: Composer, changed: Int) {
            val composer = composerParam
            composer.startRestartGroup(481582045)
            var dirty: Int
            // changed packs three bits per argument after a force bit at bit 0: images at 0x6,
            // imageLoader at 0x30, imageUrlFormatter at 0x180, onImageClick at 0xc00. A slot the
            // caller left unset is filled by comparing with the value stored last time: 4, 32, 256
            // or 2048 for different, and 2, 16, 128 or 1024 for same.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(images)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(imageLoader)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(imageUrlFormatter)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onImageClick)) 2048 else 1024)
            }
            // 0x493 takes the force bit and the low bit of each of the four slots. If all four
            // read same, that gives 2|16|128|1024 = 1170, a match, so the call skips when the
            // composer allows. With images different at 4, the masked value is 1168 and the body
            // runs.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Works on a copy, so removing blank-url entries never touches the caller's list.
                val visibleImages = images.toMutableList()
                composer.startReplaceGroup(-278262440)
                // The filter has no key, so it is created on first composition and read back from
                // the slot afterwards; Composer.Empty marks a slot that was never written.
                var filterValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (filterValue === empty) {
                    val filter = Predicate<ImageSource> { image -> image.url.isNullOrBlank() }
                    composer.updateRememberedValue(filter)
                    filterValue = filter
                }
                @Suppress("UNCHECKED_CAST")
                val predicate = filterValue as Predicate<ImageSource>
                composer.endReplaceGroup()
                visibleImages.removeIf(predicate)
                val size = visibleImages.size
                val modifierCompanion = Modifier
                // Each branch sits in its own replace group with a distinct key. Going from one
                // image to three, for example, replaces that part of the slot table instead of
                // misreading the old slots.
                if (size == 1) {
                    composer.startReplaceGroup(-36104946)
                    val source = visibleImages[0]
                    val imageModifier = modifierCompanion.fillMaxWidth(1.0f).aspectRatio(2.0f)
                    val clickableBase = modifierCompanion.fillMaxWidth(1.0f)
                    composer.startReplaceGroup(-278249482)
                    // The remembered click lambda is rebuilt when onImageClick's slot reads
                    // different (2048 within 0x1c00) or when visibleImages is a different instance
                    // from the stored one.
                    val clickChanged = ((dirty and 0x1c00) == 2048) or composer.changedInstance(visibleImages)
                    var clickValue = composer.rememberedValue()
                    if (clickChanged || clickValue === empty) {
                        clickValue = { onImageClick(visibleImages, 0) }
                        composer.updateRememberedValue(clickValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = clickValue as () -> Unit
                    composer.endReplaceGroup()
                    val clickable = clickableBase.clickable(onClick = onClick)
                    // The flags move known bits into galleryImage's slots. The loader stays at
                    // 0x70, imageUrlFormatter shifts from 0x180 to 0x1c00, and 0x180180 marks
                    // modifier and contentScale static. defaults 48 (0x10|0x20) makes galleryImage
                    // use ratio 1.0f and no blur in place of the 0.0f and false passed here. The
                    // 2:1 shape comes from the box modifier, and the clickable full-width modifier
                    // goes on the image itself.
                    galleryImage(source, imageLoader, imageModifier, imageUrlFormatter, 0.0f, false, ContentScale.Crop, clickable, composer,
                        (dirty and 0x70) or 0x180180 or ((dirty shl 3) and 0x1c00), 48)
                    composer.endReplaceGroup()
                } else if (visibleImages.size == 2) {
                    composer.startReplaceGroup(-35629034)
                    val pairModifier = modifierCompanion.fillMaxWidth(1.0f)
                    val shiftedDirty = dirty shl 3
                    // Applies the same remapping for userList: imageUrlFormatter moves from 0x180
                    // to 0x1c00 and onImageClick from 0xc00 to 0xe000, each by a left shift of
                    // three, while 0x180 marks the new modifier static.
                    userList(visibleImages, imageLoader, pairModifier, imageUrlFormatter, onImageClick, composer,
                        (dirty and 0x70) or 0x180 or (shiftedDirty and 0x1c00) or (shiftedDirty and 0xe000), 0)
                    composer.endReplaceGroup()
                } else if (visibleImages.size > 2) {
                    composer.startReplaceGroup(-35375671)
                    // visibleImages.size > 4 turns on the remaining-count overlay. onImageClick
                    // moves from 0x1c00 to 0x70000, a shift of six, because showRemainingCount
                    // takes the slot in between.
                    imageGrid(visibleImages, imageLoader, modifierCompanion.fillMaxWidth(1.0f), imageUrlFormatter,
                        visibleImages.size > 4, onImageClick, composer,
                        (dirty and 0x70) or 0x180 or ((dirty shl 3) and 0x1c00) or ((dirty shl 6) and 0x70000), 0)
                    composer.endReplaceGroup()
                } else {
                    // The empty group for zero images keeps this part of the composition the same
                    // shape as the other branches.
                    composer.startReplaceGroup(-35122804)
                    composer.endReplaceGroup()
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Reruns with the original arguments rather than the filtered list, so filtering
                // repeats on every recomposition.
                scope.updateScope { restartComposer: Composer, _: Int ->
                    grid(images, imageLoader, imageUrlFormatter, onImageClick, restartComposer, changed or 1)
                }
            }
        }

        /**
         * Builds a cold Flow over WidgetRepository; nothing runs until it is collected. Bits in
         * defaults replace arguments with null: 0x10 parentId, 0x20 widgetId, 0x80 revisionNumber.
         * With defaults 0x30, parentId "p" and revision "3", the parent and widget id go through
         * as null but revision "3" is kept.
         */
        @JvmStatic
        fun loadWidgets(repository: ArticleRepositoryRef, appOrPageId: String, typeName: String, parentType: String, refresh: Boolean,
                        parentId: String?, widgetId: String?, languageCode: String?, revisionNumber: String?, defaults: Int): Flow<*> {
            val resolvedParentId = if ((defaults and 0x10) != 0) null else parentId
            val resolvedWidgetId = if ((defaults and 0x20) != 0) null else widgetId
            val resolvedRevisionNumber: String?
            if ((defaults and 0x80) != 0) {
                resolvedRevisionNumber = null
            } else {
                resolvedRevisionNumber = revisionNumber
            }
            val widgetRepository = repository as WidgetRepository
            // appOrPageId and the resolved revision each fill two of ReactionSyncFlow's arguments.
            return flow(ReactionSyncFlow(widgetRepository, appOrPageId, resolvedWidgetId, languageCode, resolvedRevisionNumber, null,
                appOrPageId, typeName, parentType, resolvedParentId, resolvedRevisionNumber, null))
        }

        /**
         * Draws a full-size box in 35%-opacity black over what lies beneath. galleryImage shows it
         * on blurred tiles below API 31, where Modifier.blur has no effect.
         */
        @JvmStatic
        fun dimOverlay(composerParam: Composer, changed: Int) {
            val composer = composerParam
            composer.startRestartGroup(1368776575)
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ComposeCalls.box(Modifier.fillMaxSize().background(Color(ComposeCalls.colorResource(R.color.black_35_opacity, composer).toULong()), RectangleShape), composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer: Composer, _: Int -> dimOverlay(restartComposer, changed or 1) }
            }
        }

        /**
         * Draws one image inside a centered box: modifier styles the box and imageModifier styles
         * the image. defaults marks arguments to replace: 0x4 modifier with the empty Modifier,
         * 0x10 ratio with 1.0f, 0x20 blur with false, 0x40 contentScale with Fit, and 0x80
         * imageModifier with full width at the resolved ratio. Blurred images get an 8dp blur on
         * API 31 and up and dimOverlay below that, and a GIF source gets gifBadge on top.
         */
        @JvmStatic
        fun galleryImage(image: ImageSource, imageLoader: coil.ImageLoader, modifier: Modifier?, imageUrlFormatter: ImageUrlFormatter, aspectRatio: Float,
                         blurred: Boolean, contentScale: ContentScale?, imageModifier: Modifier?, composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam
            composer.startRestartGroup(1173249978)
            var dirty: Int
            // A defaulted argument is marked static, with both slot bits set (6 for image), so no
            // equality check runs for it.
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(image)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(imageLoader)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(imageUrlFormatter)) 2048 else 1024)
            }
            var ratio = aspectRatio
            val aspectRatioDefault = defaults and 0x10
            if (aspectRatioDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(ratio)) 16384 else 8192)
            }
            var blur = blurred
            val blurDefault = defaults and 0x20
            if (blurDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(blur)) 131072 else 65536)
            }
            val contentScaleDefault = defaults and 0x40
            var scale: ContentScale?
            if (contentScaleDefault != 0) {
                dirty = dirty or 0x180000
                scale = contentScale
            } else if ((0x180000 and changed) == 0) {
                scale = contentScale
                dirty = dirty or (if (composer.changed(contentScale)) 1048576 else 524288)
            } else {
                scale = contentScale
            }
            var resolvedImageModifier: Modifier?
            if ((0xc00000 and changed) == 0) {
                val imageModifierFlag: Int
                if ((defaults and 0x80) == 0) {
                    resolvedImageModifier = imageModifier
                    if (composer.changed(imageModifier)) {
                        imageModifierFlag = 8388608
                    } else {
                        imageModifierFlag = 4194304
                    }
                } else {
                    resolvedImageModifier = imageModifier
                    imageModifierFlag = 4194304
                }
                dirty = dirty or imageModifierFlag
            } else {
                resolvedImageModifier = imageModifier
            }
            val resolvedModifier: Modifier?
            if ((dirty and 0x492493) == 4793490 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                // startDefaults and endDefaults bracket default evaluation. When forced (bit 0)
                // and the stored defaults are still valid, the defaults group is skipped and the
                // arguments are used as given, which on a rerun are the values resolved last time.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    if ((defaults and 0x80) != 0) {
                        // Clears bits 22 to 24, imageModifier's slot, so asyncImage receives no
                        // same-or-different claim for a default that was never compared.
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                    resolvedModifier = modifier
                    resolvedImageModifier = imageModifier
                } else {
                    val modifierCompanion = Modifier
                    resolvedModifier = if (modifierDefault != 0) modifierCompanion else modifier
                    if (aspectRatioDefault != 0) {
                        ratio = 1.0f
                    }
                    if (blurDefault != 0) {
                        blur = false
                    }
                    // A defaulted contentScale becomes Fit, and the caller's value is ignored in
                    // that case.
                    scale = if (contentScaleDefault != 0) ContentScale.Fit else scale
                    if ((defaults and 0x80) != 0) {
                        // The default image modifier depends on ratio, so it is computed after
                        // ratio's own default; the tiles' defaults 240 make it a full-width
                        // square.
                        resolvedImageModifier = modifierCompanion.fillMaxWidth(1.0f).aspectRatio(ratio)
                        dirty = dirty and 0xfe3fffff.toInt()
                    } else {
                        resolvedImageModifier = imageModifier
                    }
                }
                composer.endDefaults()
                val blurredModifier: Modifier?
                if (blur && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val radius = 8f
                    val shape = RectangleShape
                    val zero = 0f
                    if (radius.compareTo(zero) > 0) {
                        radius.compareTo(zero)
                    }
                    blurredModifier = resolvedModifier!!.blur(radius.dp, radius.dp, BlurredEdgeTreatment(shape))
                } else {
                    blurredModifier = resolvedModifier
                }
                val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.Center, false)
                val compositeKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposeCalls.materializeModifier(composer, blurredModifier)
                val constructor = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    ComposeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                setNodeValue(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                setNodeValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
                }
                setNodeValue(composer, materialized, ComposeUiNode.SetModifier)
                // The query part comes from modified, so url "a.jpg" with modified 7 becomes
                // "a.jpg?timestamp=7" before the formatter sees it; the string changes whenever
                // modified does.
                val url = imageUrlFormatter.resolveBaseUrl("${image.url}?timestamp=${image.modified}")
                val shiftedDirty = dirty shl 3
                // The flags carry three slots into asyncImage: imageModifier from 0x1c00000 down
                // to 0x1c00 (shift right 12), imageLoader from 0x70 to 0x380, and contentScale
                // from 0x380000 to 0x1c00000 (each shift left 3). 0x30 marks the empty content
                // description static.
                ComposeCalls.asyncImage(url, "", imageLoader, resolvedImageModifier, null, null, null, scale, 0.0f, null, 0, composer,
                    ((dirty shr 12) and 0x1c00) or ((shiftedDirty and 0x380) or 0x30) or (shiftedDirty and 0x1c00000), 0, 1904)
                // Replace groups around each optional child keep later slots aligned when the
                // condition flips between compositions.
                composer.startReplaceGroup(7269315)
                // Below API 31 the blur modifier was not applied, so blurred tiles get the dark
                // overlay instead.
                if (blur && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    dimOverlay(composer, 0)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(7272434)
                // Matches the stored original MIME type exactly; other types get no badge.
                if (image.originalMimeType == "image/gif") {
                    gifBadge(composer, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The rerun passes the resolved modifier, ratio, blur, scale and imageModifier
                // with bit 0 set, so the defaults group is skipped and these values are used as
                // they are.
                scope.updateScope { restartComposer: Composer, _: Int ->
                    galleryImage(image, imageLoader, resolvedModifier, imageUrlFormatter, ratio, blur, scale, resolvedImageModifier,
                        restartComposer, changed or 1, defaults)
                }
            }
        }

        /**
         * Lays out a column: the first image at full width and 2:1, cropped, then a row of up to
         * three square thumbnails for images two to four, spaced 4dp with 4dp above and below.
         * Clicks report the whole list with index 0 to 3. With showRemainingCount, the last
         * thumbnail is blurred and overlaid with "+N", where N is images.size - 3, so six images
         * show four tiles and "+3". Images past the fourth are never drawn.
         */
        @JvmStatic
        fun imageGrid(images: List<ImageSource>, imageLoader: coil.ImageLoader, modifier: Modifier?, imageUrlFormatter: ImageUrlFormatter,
                      showRemainingCount: Boolean, onClick: (List<ImageSource>, Int) -> Unit, composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam
            composer.startRestartGroup(1172333941)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(images)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(imageLoader)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var resolvedModifier: Modifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                resolvedModifier = modifier
            } else if ((changed and 0x180) == 0) {
                resolvedModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            } else {
                resolvedModifier = modifier
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(imageUrlFormatter)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(showRemainingCount)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 131072 else 65536)
            }
            // 0x12493 covers the force bit and the six slots; 74898 (0x12492) means none reported
            // different.
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifierCompanion = Modifier
                if (modifierDefault != 0) {
                    resolvedModifier = modifierCompanion
                }
                // The caller's modifier, or the empty one when defaulted, is given full width. A
                // null modifier without bit 0x4 of defaults throws here.
                val columnModifier = resolvedModifier!!.fillMaxWidth()
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = ComposeCalls.materializeModifier(composer, columnModifier)
                val constructor = ComposeUiNode.Constructor
                val validApplier = composer.applier is Applier<*>
                if (!validApplier) {
                    ComposeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                setNodeValue(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                setNodeValue(composer, columnLocalMap, setLocalMap)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    composer.updateRememberedValue(columnKey); composer.apply(columnKey, setCompositeKey)
                }
                val setModifier = ComposeUiNode.SetModifier
                setNodeValue(composer, columnMaterialized, setModifier)
                // first() throws on an empty list, and thumbnails[0] needs at least two images.
                // grid calls this only with more than two.
                val firstImage = images.first()
                val firstModifier = modifierCompanion.fillMaxWidth(1.0f)
                composer.startReplaceGroup(483180074)
                // onClick's slot is 0x70000, and 131072 within it is the different value, which
                // makes every remembered click lambda below rebuild.
                val onClickDirty = dirty and 0x70000
                val firstChanged = (onClickDirty == 131072) or composer.changedInstance(images)
                var firstClickValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (firstChanged || firstClickValue === empty) {
                    firstClickValue = { onClick(images, 0) }
                    composer.updateRememberedValue(firstClickValue)
                }
                @Suppress("UNCHECKED_CAST")
                val firstClick = firstClickValue as () -> Unit
                composer.endReplaceGroup()
                val firstClickable = firstModifier.clickable(onClick = firstClick)
                val crop = ContentScale.Crop
                val loaderDirty = dirty and 0x70
                val formatterDirty = dirty and 0x1c00
                // defaults 160 (0x80|0x20) turns blur off and builds the image modifier at full
                // width with the 2.0f ratio passed here; 0x186000 marks ratio and contentScale
                // static.
                galleryImage(firstImage, imageLoader, firstClickable, imageUrlFormatter, 2.0f, false, crop, null, composer,
                    loaderDirty or 0x186000 or formatterDirty, 160)
                // Holds at most three thumbnails, starting from the second image, so three images
                // leave two in the row.
                val thumbnails = images.drop(1).take(3)
                val spacing = 4f
                val arrangement = Arrangement.spacedBy(spacing.dp)
                val rowModifier = modifierCompanion.padding(top = spacing.dp, bottom = spacing.dp).fillMaxWidth(1.0f)
                val rowPolicy = ComposeCalls.rowMeasurePolicy(arrangement, Alignment.Top, composer, 6)
                val rowKey = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = ComposeCalls.materializeModifier(composer, rowModifier)
                if (!validApplier) {
                    ComposeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                setNodeValue(composer, rowPolicy, setMeasurePolicy)
                setNodeValue(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    composer.updateRememberedValue(rowKey); composer.apply(rowKey, setCompositeKey)
                }
                setNodeValue(composer, rowMaterialized, setModifier)
                val rowScope = RowScopeInstance
                val secondImage = thumbnails[0]
                // weight(1f, fill = true) on each tile splits the row width equally among the
                // tiles present, so two tiles take half each.
                val weighted = with(rowScope) { modifierCompanion.weight(1.0f, true) }
                val fillMaxSize = Modifier.fillMaxSize()
                val secondModifier = weighted.then(fillMaxSize)
                composer.startReplaceGroup(1969334441)
                val secondChanged = (onClickDirty == 131072) or composer.changedInstance(images)
                var secondClickValue = composer.rememberedValue()
                if (secondChanged || secondClickValue === empty) {
                    secondClickValue = { onClick(images, 1) }
                    composer.updateRememberedValue(secondClickValue)
                }
                @Suppress("UNCHECKED_CAST")
                val secondClick = secondClickValue as () -> Unit
                composer.endReplaceGroup()
                val secondClickable = secondModifier.clickable(onClick = secondClick)
                val thumbnailDirty = loaderDirty or formatterDirty
                // defaults 240 (0xF0) gives ratio 1.0f, no blur, Fit, and a full-width square
                // image modifier.
                galleryImage(secondImage, imageLoader, secondClickable, imageUrlFormatter, 0.0f, false, null, null, composer, thumbnailDirty, 240)
                composer.startReplaceGroup(1969337725)
                if (thumbnails.size > 1) {
                    val thirdImage = thumbnails[1]
                    val thirdModifier = with(rowScope) { modifierCompanion.weight(1.0f, true) }.then(fillMaxSize)
                    composer.startReplaceGroup(1969344209)
                    val clickDirtyMatches = onClickDirty == 131072
                    val thirdChanged = composer.changedInstance(images) or clickDirtyMatches
                    var thirdClickValue = composer.rememberedValue()
                    if (thirdChanged || thirdClickValue === empty) {
                        thirdClickValue = { onClick(images, 2) }
                        composer.updateRememberedValue(thirdClickValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val thirdClick = thirdClickValue as () -> Unit
                    composer.endReplaceGroup()
                    galleryImage(thirdImage, imageLoader, thirdModifier.clickable(onClick = thirdClick), imageUrlFormatter,
                        0.0f, false, null, null, composer, thumbnailDirty, 240)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1969348473)
                // The fourth tile gets its own clickable box so the count text can sit centered
                // over the image.
                if (thumbnails.size > 2) {
                    val lastModifier = with(rowScope) { modifierCompanion.weight(1.0f, true) }
                    composer.startReplaceGroup(1969351213)
                    val clickDirtyMatches = onClickDirty == 131072
                    val lastChanged = composer.changedInstance(images) or clickDirtyMatches
                    var lastClickValue = composer.rememberedValue()
                    if (lastChanged || lastClickValue === empty) {
                        lastClickValue = { onClick(images, 3) }
                        composer.updateRememberedValue(lastClickValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val lastClick = lastClickValue as () -> Unit
                    composer.endReplaceGroup()
                    val lastClickable = lastModifier.clickable(onClick = lastClick)
                    val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.Center, false)
                    val boxKey = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxMaterialized = ComposeCalls.materializeModifier(composer, lastClickable)
                    if (!validApplier) {
                        ComposeCalls.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    setNodeValue(composer, boxPolicy, setMeasurePolicy)
                    setNodeValue(composer, boxLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != boxKey) {
                        composer.updateRememberedValue(boxKey); composer.apply(boxKey, setCompositeKey)
                    }
                    setNodeValue(composer, boxMaterialized, setModifier)
                    // defaults 208 (0x80|0x40|0x10) leaves blurred to the caller.
                    // showRemainingCount is passed as blurred, its slot moved from 0xe000 to
                    // 0x70000.
                    galleryImage(thumbnails[2], imageLoader, fillMaxSize, imageUrlFormatter, 0.0f, showRemainingCount, null, null, composer,
                        loaderDirty or 0x180 or formatterDirty or ((dirty shl 3) and 0x70000), 208)
                    composer.startReplaceGroup(853886190)
                    if (showRemainingCount) {
                        val baseStyle = AppTypography.title
                        val countStyle = baseStyle.copy(fontSize = 20.sp, lineHeight = 24.sp)
                        // Counts from the fourth image, which is itself covered, so five images
                        // give "+2".
                        ComposeCalls.text("+${images.size - 3}", null,
                            ComposeCalls.colorResource(R.color.white, composer), 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, countStyle, composer, 0, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                composer.endReplaceGroup()
                // Closes the row first and then the column, in reverse of the order they were
                // started.
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer: Composer, _: Int ->
                    imageGrid(images, imageLoader, resolvedModifier, imageUrlFormatter, showRemainingCount, onClick, restartComposer,
                        changed or 1, defaults)
                }
            }
        }

        /**
         * Lays out the first two images side by side in a row, each weighted 1 so they split the
         * width, and each drawn as a full-width square (defaults 240). Clicks report the whole
         * list with index 0 or 1; images past the second are ignored.
         */
        @JvmStatic
        fun userList(images: List<ImageSource>, imageLoader: coil.ImageLoader, modifier: Modifier?, imageUrlFormatter: ImageUrlFormatter,
                      onClick: (List<ImageSource>, Int) -> Unit, composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam
            composer.startRestartGroup(689672283)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(images)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(imageLoader)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var resolvedModifier: Modifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                resolvedModifier = modifier
            } else if ((changed and 0x180) == 0) {
                resolvedModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            } else {
                resolvedModifier = modifier
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(imageUrlFormatter)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            // 0x2493 covers the force bit and five slots; 9362 (0x2492) means none reported
            // different.
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifierCompanion = Modifier
                if (modifierDefault != 0) {
                    resolvedModifier = modifierCompanion
                }
                val arrangement = Arrangement.Start
                val alignment = Alignment.Top
                val policyFlags = (((dirty shr 6) and 0xe) or 0x30) shr 3
                val rowPolicy = ComposeCalls.rowMeasurePolicy(arrangement, alignment, composer, (policyFlags and 0x70) or (policyFlags and 0xe))
                val compositeKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposeCalls.materializeModifier(composer, resolvedModifier)
                val constructor = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    ComposeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                setNodeValue(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                setNodeValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
                }
                setNodeValue(composer, materialized, ComposeUiNode.SetModifier)
                val rowScope = RowScopeInstance
                // images[0] and images[1] must exist. grid calls this only with exactly
                // two.
                val firstImage = images[0]
                val weighted = with(rowScope) { modifierCompanion.weight(1.0f, true) }
                val fillMaxWidth = Modifier.fillMaxWidth()
                val firstModifier = weighted.then(fillMaxWidth)
                composer.startReplaceGroup(996069436)
                val onClickDirty = 0xe000 and dirty
                // onClick's slot is 0xe000, and 16384 is its different value.
                val firstChanged = (onClickDirty == 16384) or composer.changedInstance(images)
                var firstClickValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (firstChanged || firstClickValue === empty) {
                    firstClickValue = { onClick(images, 0) }
                    composer.updateRememberedValue(firstClickValue)
                }
                @Suppress("UNCHECKED_CAST")
                val firstClick = firstClickValue as () -> Unit
                composer.endReplaceGroup()
                val firstClickable = firstModifier.clickable(onClick = firstClick)
                // Only the loader and formatter bits pass through, already in galleryImage's
                // slots; image and modifier are compared inside galleryImage.
                val imageDirty = (dirty and 0x70) or (dirty and 0x1c00)
                galleryImage(firstImage, imageLoader, firstClickable, imageUrlFormatter, 0.0f, false, null, null, composer, imageDirty, 240)
                val secondImage = images[1]
                val secondModifier = with(rowScope) { modifierCompanion.weight(1.0f, true) }.then(fillMaxWidth)
                composer.startReplaceGroup(996076540)
                val clickDirtyMatches = onClickDirty == 16384
                val secondChanged = composer.changedInstance(images) or clickDirtyMatches
                var secondClickValue = composer.rememberedValue()
                if (secondChanged || secondClickValue === empty) {
                    secondClickValue = { onClick(images, 1) }
                    composer.updateRememberedValue(secondClickValue)
                }
                @Suppress("UNCHECKED_CAST")
                val secondClick = secondClickValue as () -> Unit
                composer.endReplaceGroup()
                galleryImage(secondImage, imageLoader, secondModifier.clickable(onClick = secondClick), imageUrlFormatter,
                    0.0f, false, null, null, composer, imageDirty, 240)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer: Composer, _: Int ->
                    userList(images, imageLoader, resolvedModifier, imageUrlFormatter, onClick, restartComposer, changed or 1, defaults)
                }
            }
        }

        /**
         * Maps each event, in list order, to a send request. eventTime becomes the time, and id,
         * eventType, the context's name, from, to and session form the payload. Values go through
         * ValueStrings.asString, and a null context gives a null context name. An empty list gives
         * an empty ArrayList, sized to the input.
         */
        @JvmStatic
        fun List<AnalyticsEvent>.toAnalyticsRequests(): ArrayList<AnalyticsSendRequest> {
            val requests = ArrayList<AnalyticsSendRequest>(size)
            for (event in this) {
                val time = ValueStrings.asString(event.eventTime)
                val name = event.id
                val eventType = event.eventType
                val contextType = event.context
                val contextTypeName = contextType?.name
                val contextId = ValueStrings.asString(event.from)
                val targetId = ValueStrings.asString(event.to)
                val payload = event.session
                val request = AnalyticsPayloadRequest(name, eventType, contextTypeName, contextId, targetId, payload)
                requests.add(AnalyticsSendRequest(time, request))
            }
            return requests
        }

        /**
         * Retrofit's body() is null for a non-2xx response, so such a call returns null without
         * reading the error body.
         */
        @JvmStatic
        fun <T> bodyOrNull(response: Response<T>): T? {
            val rawResponse = response.raw()
            val cacheResponse = rawResponse.cacheResponse
            val body = response.body()
            // A cached response logs only the cache line, even when a network response is also set. Neither set
            // logs nothing. The body is returned in every case.
            if (cacheResponse != null) {
                Timber.d("RESPONSE FROM CACHE")
                return body
            }
            if (rawResponse.networkResponse != null) {
                Timber.d("RESPONSE FROM NETWORK")
            }
            return body
        }

        // Updater.set's generic form as the library compiles it: the value goes to the node on
        // insertion or when it differs from the remembered one.
        private fun <V> setNodeValue(composer: Composer, value: V, setter: ComposeUiNode.(V) -> Unit) {
            // composer.apply records the setter to run on the current node through the applier, so
            // the node gets the value when changes are applied, not at once.
            if (composer.inserting || composer.rememberedValue() != value) {
                composer.updateRememberedValue(value)
                composer.apply(value, setter)
            }
        }
    }
}

/**
 * The body of a successful response; an unsuccessful response, or one without a body, fails with
 * UnsuccessfulRequestException (the map step of RequestExecutor.wrapCallWithBody).
 */
fun Response<*>.mapPreview(): Any = body().takeIf { isSuccessful } ?: throw com.quaranix.messenger.android.io.network.UnsuccessfulRequestException

/** Whether the server took the request (a 2xx answer). */
fun isSuccessResponse(response: Response<*>): Boolean = response.isSuccessful
