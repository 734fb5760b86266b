package app.timing

/**
 * TimedEmitCollector(collector, enabled, startTimeProvider, delayMillis) = [app.flow6.DelayedEmitter]: holds each
 * emission until the delay since the start time has passed (app.image.TimedFlowLambda's collectTimed).
 */
typealias TimedEmitCollector = app.flow6.DelayedEmitter
