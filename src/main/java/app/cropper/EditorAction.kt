package app.cropper

/**
 * Base of the GardeVia editor's actions that leave the editor or open another screen
 * (GardeViaAction.OpenProductSelector, GardeViaAction.CloseAction); written from those subclasses.
 */
abstract class EditorAction
