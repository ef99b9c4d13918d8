package com.selnetor.data.executor;

/**
 * A failed request: the message to show and the status (the envelope's Status, or the HTTP code
 * such as 401). The server's ex text is not kept: no caller reads it.
 */
public class NetworkConnectionException extends Exception {
    private int status;

    public NetworkConnectionException(String message) {
        super(message);
    }

    public NetworkConnectionException(String message, String ex, int status) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
