package unnamed

import uniffi.yo.ProductText

/**
 * A product text in the device's language, as the controller's Kotlin parts ask for it.
 */
fun ProductText.textString(): String = ProductTexts.text(this)
