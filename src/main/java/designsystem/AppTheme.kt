package designsystem

/** The theme's current values (`AppTheme.spacing.medium`, `AppTheme.shapes.large`): the same object as [app.ui.theme.AppTheme]. */
typealias AppTheme = app.ui.theme.AppTheme
