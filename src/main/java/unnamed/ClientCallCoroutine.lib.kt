// Kind 0 of ClientCallCoroutine (a library event collector) that no built file constructs, moved here
// verbatim: its constructor and its branch. Left out of the build (left-out.txt). To bring it back,
// move the lines into ClientCallCoroutine.kt once a built file constructs it and EventSource,
// ActionHost, ActionCollector, ActionState exist (the field `source` was typed EventSource?).
package unnamed
/*
    constructor(source: EventSource, host: ActionHost) {
        kind = 0
        this.source = source
        target = host
    }

            0 -> {
                val collector = ActionCollector(1.toByte())
                collector.host = target as ActionHost
                collector.state = first as ActionState
                (source as EventSource).collectInto(collector)
            }
*/
