package com.quavero.utilizr.eventBus

import io.reactivex.functions.Consumer

/**
 * Adapts a function to an Rx [Consumer].
 */
class FunctionConsumer(private val function: (Any) -> Unit) :
    Consumer<Any> {
    /**
     * Matches Consumer.accept, which Java callers see as throwing Exception.
     */
    @Throws(Exception::class)
    override fun accept(o: Any) {
        function(o)
    }
}
