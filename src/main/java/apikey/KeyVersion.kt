package apikey

/** A monitoring key file's content: "version:apiKey". */
class KeyVersion(val version: String, val apiKey: String)
