/*
 * Stand-in for Compose runtime's state functions: mutableStateOf and its Int/Long forms,
 * derivedStateOf (computed on each read), and the property-delegate operators.
 */
package androidx.compose.runtime

import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableState(value) as MutableState<T>

fun mutableIntStateOf(value: Int): MutableIntState = SnapshotMutableState(value)

fun mutableLongStateOf(value: Long): MutableLongState = SnapshotMutableState(value)

fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override fun getValue(): T = calculation()
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
