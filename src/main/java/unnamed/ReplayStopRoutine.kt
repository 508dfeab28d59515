/*
 * Maps a subscriber count to sharing commands: START while anyone subscribes; otherwise it waits
 * stopDelay, optionally sends STOP, then resets the replay cache.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand

class ReplayStopRoutine(
    private val source: ReplaySource
) {
    suspend fun run(session: ReplaySession, subscriptionCount: Int) {
        val delay = source.resetDelay
        val currentSession = session

        if (subscriptionCount > 0) {
            currentSession.emit(SharingCommand.START)
            return
        } else {
            Delays.delay(source.stopDelay)
        }

        // With a reset delay of zero or less, STOP is skipped and the reset follows stopDelay
        // directly.
        if (delay > 0L) {
            currentSession.emit(SharingCommand.STOP)
            Delays.delay(delay)
        }

        currentSession.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
