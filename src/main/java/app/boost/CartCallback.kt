package app.boost

/** The boost's upscaler type, which BoostUpscaler implements; its callers call BoostUpscaler's own members. */
interface CartCallback
