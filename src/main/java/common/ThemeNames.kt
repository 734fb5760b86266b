package common

/** The app theme's text styles under the names app.pointer.OutlinedButtonContent imports: theme.AppTypography. */
typealias AppTypography = theme.AppTypography

/** theme.LocalAppTypography, the composition local of [AppTypography]. */
val LocalAppTypography get() = theme.LocalAppTypography
