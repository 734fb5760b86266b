package cropdao

/** The face cache's DAO, as PelteRexDatabase's lazy DAO (DispatchingAction kind 19) names it: dao.FaceDao_Impl. */
typealias FaceDao = dao.FaceDao_Impl
