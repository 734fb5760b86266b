/*
 * Lets app.http code name the http package's client and status types directly.
 */
package app.http

typealias HttpClient = http.HttpClient
typealias HttpStatus = http.HttpStatus
