// Stand-in for Stripe's address element: per-country address field schemas read from assets, and the launcher's callbacks.
package addresses

import android.content.res.Resources
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

object AddressJson {
    val format = Json
}

@Serializable
data class CountryAddressSchema(val type: String, val required: Boolean)

class AddressRepository(val resources: Resources?) {
    companion object {
        val supportedCountries = listOf("GR", "US", "GB")
    }
}

class AddressLauncherCallbacks(private val dismiss: () -> Unit) {
    fun dismissAction(): () -> Unit = dismiss
}
