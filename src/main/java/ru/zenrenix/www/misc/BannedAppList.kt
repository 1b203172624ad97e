/*
 * Keeps a list of banned packages and, on request, looks for one that is installed and launchable,
 * then shows an alert naming it on the main activity. set replaces the list, and showBannedAppName
 * scans packages on the IO dispatcher and shows the result from a main-thread scope; only the
 * first match found is reported.
 */
package ru.zenrenix.www.misc

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrenix.www.Core

class BannedAppList {
    /**
     * Parses "id" or "id;name": "com.a;Foo" gives appId com.a and appName Foo, "com.a;" gives an
     * empty name, and "com.a" leaves appName null. A leading ";" keeps the whole string as appId.
     */
    private class BannedApp(app: String) {
        val appId: String
        private var appName: String? = null

        init {
            val i = app.indexOf(";")
            appId = if (i > 0) app.substring(0, i) else app
            if (i > 0) {
                val nameIndex = i + 1
                appName = if (nameIndex < app.length) app.substring(nameIndex) else ""
            }
        }

        /**
         * A null name falls back to the installed label, an empty name yields an empty string, and
         * any other result gets a leading space.
         */
        fun getAppNameVal(defaultName: String): String =
            if (appName == null) " $defaultName" else if (appName!!.isNotEmpty()) " " + appName!! else ""

        fun equal(o: String): Boolean {
            return o == appId
        }
    }

    private val scope = CoroutineScope(Dispatchers.Main)

    private var bannedApps = arrayListOf<BannedApp>()

    fun set(apps: ArrayList<String>) {
        bannedApps = ArrayList(apps.size)

        for (app in apps) {
            bannedApps.add(BannedApp(app))
        }
    }

    suspend fun showBannedAppName(): Job? {
        // Returns null without scanning when the list is empty or there is no main activity; the
        // activity is fetched again after the scan.
        if(bannedApps.isEmpty() || Core.getMainActivity() == null) return null

        val application = Core.getApplication()

        return scope.launch {
            // Scanning installed packages is slow, so it runs off the main thread
            val text = withContext(Dispatchers.IO) { checkApp(application) }
            if (text != null) {
                Core.getMainActivity()?.showAlertMessage(text)
            }
        }
    }

    private fun checkApp(application: Application): String? {
        val pm = application.packageManager
        val installedApplications = pm.getInstalledApplications(PackageManager.GET_META_DATA)

        for (appInfo in installedApplications) {
            // Packages without a launch intent are skipped, and the app's own package is never
            // reported.
            if (pm.getLaunchIntentForPackage(appInfo.packageName) == null) continue

            if (appInfo.packageName != application.packageName) {
                if (get(appInfo) != null) {
                    return get(appInfo)?.getAppNameVal(appInfo.loadLabel(pm).toString())
                }
            }
        }

        return null
    }

    private operator fun get(applicationInfo: ApplicationInfo): BannedApp? {
        for (bannedApp in bannedApps) {
            if (bannedApp.equal(applicationInfo.packageName)) {
                return bannedApp
            }
        }

        return null
    }

}
