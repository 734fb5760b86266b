package app.http

/** Points the request at [path] (relative to the API base address), as gj.ApiRequestExecutor calls it: ClientConfigurator.configure. */
fun RequestBuilder.configure(path: String) = ClientConfigurator.configure(this, path)
