package location

/** A city as the store selection names it: its display name and coordinates ([LocationDomainModel]). */
typealias LocationModel = LocationDomainModel
