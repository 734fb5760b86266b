package country

import app.common.CountryLocale
import app.common.countryLocale

/** This ISO country code's phone numbering (`CountryLocale`; an unknown code counts as US, dial code +1). */
fun String.parseOrUnknown(): CountryLocale = countryLocale()
