/*
 * Activity that registers itself in Core for its lifetime and can show a one-button message
 * dialog.
 */
package ru.zenrenix.www

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle

class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Core.setMainActivity(this)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so Core stops holding a destroyed activity.
        Core.setMainActivity(null)
        super.onDestroy()
    }

    fun showAlertMessage(text: String?) {
        AlertDialog.Builder(this).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }
}
