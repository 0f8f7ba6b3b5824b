package app.util

import app.views.ErrorResolver
import app.analytics.ServiceConfig
import app.analytics.ServiceHost
import analytics.TimelineDao
import android.content.Context
import android.graphics.Rect
import checks.Preconditions
import common.CharUtil
import app.analytics.ServiceLogger
import effects.Operation
import effects.ViewState
import events.EventStore
import futures.Future2
import parser.TokenType
import tasks.Task
import text.Matcher
import viewstate.ChannelItemContent
import java.util.ArrayDeque
import java.util.Queue

/**
 * target's type depends on the constructor used; each method casts it, so calling one that doesn't
 * match throws ClassCastException.
 */
abstract class BaseDelegate : ServiceHost, ChannelTimelineDao {
    @JvmField var target: Any? = null
    constructor(target: Any?) { this.target = target }
    constructor(dao: TimelineDao) { Preconditions.checkNotNull(dao); target = dao }
    // any mode but 8 backs the delegate with a bounded task queue; 8 leaves the target unset
    constructor(mode: Int) {
        if (mode != 8) {
            val chars = CharUtil.CHARS
            // Capacity 20 matches the cap enforced in enqueue.
            target = ArrayDeque<Task>(20)
        }
    }
    constructor() : this(8)
    constructor(operation: Operation) { target = operation }
    /**
     * This constructor leaves target null.
     */
    constructor(mode: Int, flags: Int)
    companion object { @JvmStatic fun clearBuilder(buf: StringBuilder?) { buf?.delete(0, buf.length) } }
    /**
     * These accessors always throw NullPointerException.
     */
    final override fun getContext(): ServiceConfig { throw NullPointerException() }
    final override fun getExecutor(): ErrorResolver { throw NullPointerException() }
    final override fun getLogger(): ServiceLogger { throw NullPointerException() }
    final override fun getConfig(): Context { throw NullPointerException() }
    final override fun getEventStore(): EventStore { throw NullPointerException() }
    final override fun setListener(listener: Scope) { (target as ChannelTimelineDao).setListener(listener) }
    final override fun getState(): CommentStore { return (target as ChannelTimelineDao).getState() }
    final override fun bindState(state: CommentStore) { (target as ChannelTimelineDao).bindState(state) }
    /**
     * A null target compares unequal, giving false rather than throwing.
     */
    fun isStartTag(): Boolean { return (target as TokenType?) === TokenType.StartTag }
    fun isEof(): Boolean { return (target as TokenType?) === TokenType.EOF }
    override fun createLayout(first: Int, second: Int, items: List<*>): Future2 { return (target as ChannelTimelineDao).createLayout(first, second, items) }
    // 0 from the matcher means a match, 1 a mismatch, anything else defers to the fallback
    fun matchesSequence(start: Int, chars: CharSequence?): Boolean {
        val matcher = target as Matcher?
        if (chars == null || start < 0 || chars.length - start < 0) { throw IllegalArgumentException() }
        return if (matcher == null) isFallback() else when (matcher.match(start, chars)) { 0 -> true; 1 -> false; else -> isFallback() }
    }
    final override fun reset() { (target as ChannelTimelineDao).reset() }
    fun isDoctype(): Boolean { return (target as TokenType?) === TokenType.Doctype }
    fun isComment(): Boolean { return (target as TokenType?) === TokenType.Comment }
    final override fun setMode(mode: Int) { (target as ChannelTimelineDao).setMode(mode) }
    fun isEndTag(): Boolean { return (target as TokenType?) === TokenType.EndTag }
    final override fun getBounds(): Rect { return (target as ChannelTimelineDao).getBounds() }
    /**
     * True when the view's state already equals the target, or when neither is VISIBLE; a missing
     * view counts as not VISIBLE.
     */
    fun hasVisibilityChange(): Boolean { val currentState = (target as Operation).owner.view?.let { ChannelItemContent.stateOf(it) }; val targetState = (target as Operation).targetState; return currentState == targetState || currentState != ViewState.VISIBLE && targetState != ViewState.VISIBLE }
    /**
     * Tasks beyond 20 queued are dropped without notice.
     */
    fun enqueue(task: Task) { (target as Queue<Task>).let { if (it.size < 20) it.offer(task) } }
    abstract fun duplicate(): BaseDelegate
    abstract fun isFallback(): Boolean
    open fun release() { (target as TimelineDao).config.let { TimelineDao.ensureInitialized(it); it.release() } }
}
