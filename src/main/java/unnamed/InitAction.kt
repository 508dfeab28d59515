package unnamed

import android.content.Intent
import androidx.core.content.ContextCompat
import com.weldenex.app.TerminatorApp
import com.weldenex.app.session.SessionForegroundService
import kotlin.coroutines.Continuation

/** Keeps the session service running while any session exists, and stops it when none is left. */
class InitAction(private val app: TerminatorApp, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(running: Any?) {
        val intent = Intent(app, SessionForegroundService::class.java)
        if (running == true) {
            ContextCompat.startForegroundService(app, intent)
        } else {
            app.stopService(intent)
        }
    }
}
