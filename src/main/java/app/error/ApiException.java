/*
 * Wraps a Play services Status in a checked exception whose message is the status code, a colon,
 * then the status message or nothing.
 */
package app.error;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
	@Deprecated
	protected final Status status;

	public ApiException(Status status) {
		super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
		this.status = status;
	}

	public Status getStatus() {
		return status;
	}

	public int getStatusCode() {
		return status.getStatusCode();
	}
}
