/*
 * Namespace for ListItem, a mutable list-row model whose fields start empty, false, zero or null.
 */
package ru.zenrenix.www.misc

import android.view.View

class TMDriverClasses {
    class ListItem {
        var name = ""
        var enabled = false
        var icon = 0
        var longClicked = false
        var codeReturn = ""
        var listener: View.OnClickListener? = null
    }
}
