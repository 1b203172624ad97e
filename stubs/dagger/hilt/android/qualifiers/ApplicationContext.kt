// Stand-in for hilt-android's qualifier (served only as an AAR): marks the application Context.
package dagger.hilt.android.qualifiers

import javax.inject.Qualifier

@Qualifier
annotation class ApplicationContext
