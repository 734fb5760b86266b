package processing

/**
 * The result of a MetricsPolicy: both counts and the order chosen between them (0, -1 or 1).
 */
class Processor {
    @JvmField var count: Int = 0
    @JvmField var altCount: Int = 0
    @JvmField var order: Int = 0
}
