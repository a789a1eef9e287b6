/* Stand-in for Compose's MutatePriority: who may interrupt a scroll. */
package androidx.compose.foundation

enum class MutatePriority { Default, UserInput, PreventUserInput }
