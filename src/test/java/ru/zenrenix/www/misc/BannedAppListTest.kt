/*
 * Exercises BannedAppList against Robolectric's package manager: install fakes apps, and alertFor
 * loads "package;name" entries, idles the main looper until the returned job ends, and reads the
 * latest dialog's text.
 */
package ru.zenrenix.www.misc

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.zenrenix.www.MainActivity

@RunWith(RobolectricTestRunner::class)
class BannedAppListTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val packageManager = shadowOf(activity.packageManager)
    private val bannedAppList = BannedAppList()

    private fun install(id: String, launchable: Boolean = true) {
        val component = ComponentName(id, "Main")
        packageManager.addActivityIfNotPresent(component)
        packageManager.getInternalMutablePackageInfo(id).applicationInfo!!.nonLocalizedLabel = "Label"
        val filter = IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        // Apps without the MAIN/LAUNCHER filter are installed but not launchable, and the test
        // expects them to be ignored.
        if (launchable) packageManager.addIntentFilterForActivity(component, filter)
    }

    private fun alertFor(vararg entries: String): String? {
        bannedAppList.set(arrayListOf(*entries))
        // It returns null for an empty list, hence the !!; otherwise its dialog appears only once
        // the main looper is idled until the job finishes.
        val job = runBlocking { bannedAppList.showBannedAppName() }!!
        while (job.isActive) shadowOf(Looper.getMainLooper()).idle()
        return ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() }
    }

    @Test
    fun warnsAboutInstalledBannedApp() {
        install("a.banned")
        // The uninstalled package is skipped; the message is the banned app's name after a leading
        // space.
        assertEquals(" Bad app", alertFor("x.absent;Absent", "a.banned;Bad app"))
    }

    @Test
    fun entryRules() {
        install("a.banned")
        install("a.hidden", launchable = false)
        assertNull(alertFor("a.hidden;Hidden", "ru.taxi.id2362;Self"))
        // An empty name after the semicolon gives an empty message, while an entry with no
        // semicolon falls back to the app's label.
        assertEquals("", alertFor("a.banned;"))
        assertEquals(" Label", alertFor("a.banned"))
    }

    @Test
    fun emptyListShowsNothing() {
        assertNull(runBlocking { bannedAppList.showBannedAppName() })
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
