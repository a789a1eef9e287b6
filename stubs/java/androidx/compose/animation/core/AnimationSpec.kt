/*
 * Stand-in for Compose's animation specs. The stand-in shows no frames, so an animation reaches
 * its target at once; a spec only keeps its duration.
 */
package androidx.compose.animation.core

interface AnimationSpec<T>

class TweenSpec<T>(val durationMillis: Int = 300, val delay: Int = 0) : AnimationSpec<T>

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0): TweenSpec<T> = TweenSpec(durationMillis, delayMillis)
