package api

/** The backend's action endpoints as the store selection is given them: its city search goes through [ApiResponseHandler]. */
typealias ApiConfig = api.remote.ApiClient
