/*
 * Holds sign-up progress as one mutable value, and the data-class equals, hashCode and copy cover
 * all five fields.
 */
package uniffi.yo

/**
 * Sign-up state: [phase] is the current step, [min] an optional bound (null when unset),
 * [bad] the names the server refused, [signupPending] whether a sign-up is in flight,
 * and [decided] the server's verdict, if any.
 */
public data class YoNameState(
    var `phase`: YoNamePhase, 
    var `min`: kotlin.UInt?, 
    var `bad`: List<kotlin.String>, 
    var `signupPending`: kotlin.Boolean, 
    var `decided`: YoSignUp?
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`phase`: YoNamePhase, `min`: unnamed.UIntBox?, `bad`: List<kotlin.String>, `signupPending`: kotlin.Boolean, `decided`: YoSignUp?, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`phase`, `min`?.let { it.data.toUInt() }, `bad`, `signupPending`, `decided`)
    // The getter the Java converters call, in the box type they write.
    fun getMin_0hXNFcg(): unnamed.UIntBox? = `min`?.let { unnamed.UIntBox.box(it.toInt()) }

    /**
     * Empty companion, so extensions can be called on YoNameState itself.
     */
    public companion object
}
