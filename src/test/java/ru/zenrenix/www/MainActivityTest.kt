/*
 * Robolectric check that Core is the running Application, and that MainActivity is registered in
 * Core while alive and cleared once destroyed.
 */
package ru.zenrenix.www

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launchesThroughCore() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Holds because Robolectric runs Core.onCreate before the activity starts.
        assertSame(controller.get().application, Core.getApplication())
        assertSame(controller.get(), Core.getMainActivity())
        controller.destroy()
        assertNull(Core.getMainActivity())
    }
}
