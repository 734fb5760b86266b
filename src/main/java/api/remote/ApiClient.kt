package api.remote

/** The backend's action endpoints under the name ApiResponseHandler gives them (its `autocompleteLocation`). */
typealias ApiClient = app.action.ActionApi
