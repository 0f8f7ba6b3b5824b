package app.dispatch2

import app.flags.FlagSetBuilder
import app.media.MediaSourceList
import app.media.pipeline.MediaStateHolder
import app.support.Wrapper

/**
 * Library code the shrinker merged into DeferredAction (media3's codec-list step and a media session's
 * set-media-items command, kinds 0 and 1), moved verbatim out of DeferredAction.kt: no app file calls it.
 */
class DeferredActionLibraryParts : Runnable {
    @JvmField
    val kind: Int

    @JvmField
    val owner: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val target: Any?

    @JvmField
    val flag: Boolean

    constructor(handler: RelevantShareResponseCompanion, state: ExpandedState1, holder: MediaStateHolder, z: Boolean) {
        this.kind = 0
        this.owner = handler
        this.payload = state
        this.target = holder
        this.flag = z
    }

    constructor(wrapper: Wrapper, items: StartPositionItems, z: Boolean, controller: Scope) {
        this.kind = 1
        this.owner = wrapper
        this.payload = items
        this.flag = z
        this.target = controller
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val agent = this.owner as RelevantShareResponseCompanion

                val state = this.payload as ExpandedState1

                val holder = this.target as MediaStateHolder

                agent.process(state, holder, this.flag)
                return
            }

            1 -> {
                val mediaList = this.owner as Wrapper

                val currentMedia = this.payload as StartPositionItems

                val scope = this.target as Scope

                val controller = (mediaList.target as SessionHost).chain.player

                MediaUtil.applyMediaItems(controller, currentMedia)

                val playbackState = controller.getPlaybackState()

                // State 1 needs prepare and state 4 needs a seek back to the default position,
                // each done only when that command is available.
                if (playbackState == 1) {
                    if (controller.isCommandAvailable(2)) {
                        controller.prepare()
                    }

                } else if (playbackState == 4) {
                    if (controller.isCommandAvailable(4)) {
                        controller.seekToDefaultPosition()
                    }

                }

                // Playback starts only when requested and command 1 is available.
                if (this.flag && controller.isCommandAvailable(1)) {
                    controller.play()
                }

                val qualityIndex = (mediaList.target as SessionHost).chain

                val n = FlagSetBuilder(3)

                n.addAll(31, 2)

                if (this.flag) {
                    n.add(1)
                }

                val resetMask = MediaSourceList.EMPTY

                n.build()

                // The command is finished after the items and playback state are applied, so the
                // caller sees the final state.
                qualityIndex.finishCommand(scope)
                return
            }

        }
    }
}
