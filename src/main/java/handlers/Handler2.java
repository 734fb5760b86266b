package handlers;

import requests.Request;

/** Handles one request at a time. */
public interface Handler2 {
    void handle(Request request);
}
