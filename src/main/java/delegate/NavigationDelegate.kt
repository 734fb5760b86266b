package delegate

/** The activity that hosts the navigation (MainActivity), the only one NavigationHelper.openGardeVia opens GardeVia from. */
interface NavigationDelegate
