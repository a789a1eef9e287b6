package unnamed

/** Which counted codes the crash-report consent sends (AppDiagnosticsManager): a blank code says nothing and is dropped. */
object CodeChecks {
    @JvmStatic
    fun isExcluded(code: String): Boolean = code.isBlank()
}
