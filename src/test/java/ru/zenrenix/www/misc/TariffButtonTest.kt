/*
 * Checks that TariffButton.convertToListItem copies the button's name, enabled and long-click
 * flags into a ListItem, resolves iconName to a drawable id, stores the code as a string, and
 * wires the listener to the callback.
 */
package ru.zenrenix.www.misc

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenrenix.www.R

@RunWith(RobolectricTestRunner::class)
class TariffButtonTest {

    @Test
    fun becomesListItem() {
        val context = RuntimeEnvironment.getApplication()
        val clicks = ArrayList<Int>()
        val button = TariffButton("Economy").apply { iconName = "icon"; isEnabled = false; isLongClick = true }
        val item = button.convertToListItem(context, 3) { clicks.add(it); 0 }
        assertEquals(R.drawable.icon, item.icon)
        assertEquals(listOf("Economy", false, true, "3"), listOf(item.name, item.enabled, item.longClicked, item.codeReturn))
        item.listener!!.onClick(null)
        // Clicking the item passes the callback the code given to convertToListItem.
        assertEquals(listOf(3), clicks)
        button.iconName = "missing"
        // An icon name with no matching drawable gives 0 instead of failing.
        assertEquals(0, button.convertToListItem(context, 0) { 0 }.icon)
    }
}
