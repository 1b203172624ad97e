/*
 * Holds the display state of one tariff button and turns it into a TMDriverClasses.ListItem.
 */
package ru.zenrenix.www.misc

import android.content.Context
import android.text.TextUtils
import android.view.View

class TariffButton(code: String) {
    var code: String
    var text: String
    var isVisible: Boolean
    var isEnabled: Boolean
    var isLongClick: Boolean = false
    var iconName: String? = null


    init {
        text = code
        this.code = code
        isVisible = true
        isEnabled = isVisible
    }

    fun convertToListItem(context: Context, index: Int, onClick: (Int) -> Int): TMDriverClasses.ListItem {
        val li = TMDriverClasses.ListItem()
        li.name = text
        li.enabled = isEnabled
        if (!TextUtils.isEmpty(iconName))
            // The drawable is looked up by name in a fixed package; getIdentifier returns 0 when
            // no such resource exists.
            li.icon = context.resources.getIdentifier(iconName, "drawable", "ru.taxi.id2362")
        li.longClicked = isLongClick
        // The index is stored in its string form and also passed back to onClick on each tap.
        li.codeReturn = "" + index
        li.listener = View.OnClickListener { onClick(index) }

        return li
    }
}
