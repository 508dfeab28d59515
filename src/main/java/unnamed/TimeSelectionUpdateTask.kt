/*
 * Holds one of three suspend tasks, picked by constructor and recorded in variant. Fields the
 * chosen variant does not use stay null, so calling another variant's method fails at its !!
 * checks. Variant 0's run places the tracker origin on the axis and registers two callbacks.
 * Variant 1's runUpdate looks up a selection for the filter text, maps both ends through the
 * offset map and pushes it to the editor only when it changed and still fits. Variant 2's
 * runExclusive hands its stored lock, service, delay and parent to the job.
 */
package unnamed

import java.lang.invoke.VarHandle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

class TimeSelectionUpdateTask {
    private val variant: Int
    private val positionTracker: PositionTracker?
    private val axis: Axis?
    private val bucket: Bucket?
    private val offset: Long
    private val tracker: ProgressTracker?
    private val receiver: SelectionProvider?
    private val key: String?
    private val previous: TextSpan?
    private val state: EditorState?
    private val timeline: OffsetMap?
    // Variant 2 (ExclusiveTaskJob's task): what the job runs with.
    private var lock: TaskLock? = null
    private var service: TaskService? = null
    private var job: TaskJob? = null
    private var parent: Job? = null

    constructor(positionTracker: PositionTracker, axis: Axis, bucket: Bucket, window: Long, tracker: ProgressTracker) {
        this.variant = 0
        this.positionTracker = positionTracker
        this.axis = axis
        this.bucket = bucket
        // offset means something different per constructor: this window here, the stamp in variant
        // 1 and the delay passed to the job in variant 2.
        this.offset = window
        this.tracker = tracker
        this.receiver = null
        this.key = null
        this.previous = null
        this.state = null
        this.timeline = null
    }

    constructor(
        provider: SelectionProvider,
        filter: String,
        stamp: Long,
        lastSelection: TextSpan,
        current: EditorState,
        policy: OffsetMap
    ) {
        this.variant = 1
        this.receiver = provider
        this.key = filter
        this.offset = stamp
        this.previous = lastSelection
        this.state = current
        this.timeline = policy
        this.positionTracker = null
        this.axis = null
        this.bucket = null
        this.tracker = null
    }

    constructor(lock: TaskLock, service: TaskService, job: TaskJob, delay: Long, parent: Job, completion: Continuation<*>?) {
        this.variant = 2
        this.lock = lock
        this.service = service
        this.job = job
        this.offset = delay
        this.parent = parent
        this.positionTracker = null
        this.axis = null
        this.bucket = null
        this.tracker = null
        this.receiver = null
        this.key = null
        this.previous = null
        this.state = null
        this.timeline = null
    }

    // Variant 2: runs the job while the service's mutex is held.
    suspend fun runExclusive() {
        job!!.run(lock!!, service!!, offset, parent!!)
    }

    suspend fun run(scope: EventScope) {
        val positionTracker = positionTracker!!
        val axis = axis!!
        // The origin is set before either callback is built or registered.
        positionTracker.origin = Axis.locate(axis, bucket!!, offset)

        val primaryCallback = TaskTag(1)
        primaryCallback.first = axis
        primaryCallback.second = tracker
        primaryCallback.third = scope
        // The fence keeps the three field stores ordered before any later store, so the callback
        // is filled in before it can be published.
        VarHandle.storeStoreFence()

        val secondaryCallback = TaskAction(2)
        secondaryCallback.first = axis
        secondaryCallback.second = positionTracker
        secondaryCallback.third = bucket
        VarHandle.storeStoreFence()

        positionTracker.track(primaryCallback, secondaryCallback)
    }

    suspend fun runUpdate() {
        val provider = receiver!!
        val text = key!!
        val editor = state!!
        val mapping = timeline!!

        // The lookup runs only for non-empty filter text and an offset that TextSpan.isEmpty
        // rejects; otherwise range is null and nothing changes.
        val range: TextSpan? = if (text.isNotEmpty() && !TextSpan.isEmpty(offset)) {
            ContextRunner.runIn(
                provider.context,
                SelectionLookup(provider, SelectionQuery(offset, null, provider, text), null)
            )
        } else {
            null
        }

        if (range != null) {
            val packed = range.packed
            
            // Start index is held in the upper 32 bits, end index in the lower 32 bits.
            val start = (packed shr 32).toInt()
            // Example: packed 0x0000000500000009 gives start 5 and end 9, since the mask keeps
            // only the low 32 bits.
            val end = (packed and 0xFFFFFFFF).toInt()
            
            val newSelection = AlignmentUtils.pack(mapping.map(start), mapping.map(end))

            if (!TextSpan.sameAs(newSelection, previous)) {
                if (ThemeTokens.matches(editor.current().content.text, text)) {
                    // Identity check: the selection is applied only if this map is the very object
                    // the editor currently holds, not merely an equal one.
                    if (mapping === editor.offsetMap) {
                        val nextState = EditorState.withSelection(editor.current().content, newSelection)
                        // Listeners receive the new state first, and the editor's selection field
                        // is updated after.
                        editor.onChange.invoke(nextState)
                        editor.selection = TextSpan.of(newSelection)
                    }
                }
            }
        }
    }
}
