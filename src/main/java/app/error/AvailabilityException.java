/*
 * Reports per-API connection results as one exception. The message is built on each getMessage
 * call from the map held by reference, so it reflects that map's contents at that time.
 */
package app.error;

import android.text.TextUtils;

import java.util.Objects;

import android.util.ArrayMap;

import api.ApiKey;

import connection.ConnectionResult;

import java.util.ArrayList;

public class AvailabilityException extends Exception {

	private final ArrayMap<ApiKey<?>, ConnectionResult> results;

	public AvailabilityException(ArrayMap<ApiKey<?>, ConnectionResult> results) {
		this.results = results;
	}

	@Override
	public String getMessage() {
		ArrayList<String> messages = new ArrayList<>();
		// This starts true and turns false at the first successful result, so an empty map also
		// gets the "None" prefix.
		boolean allRed = true;
		for (ApiKey<?> key : this.results.keySet()) {
			// A key mapped to null throws NullPointerException here instead of adding an entry to
			// the message.
			ConnectionResult result = Objects.requireNonNull(this.results.get(key), "null reference");
			if (result.isSuccess())
				allRed = false;
			String name = key.getApiName();
			String resultMessage = String.valueOf(result);
			// String.valueOf turns a null API name into "null" so the capacity sum cannot fail.
			StringBuilder sb = new StringBuilder(2 + String.valueOf(name).length() + resultMessage.length());
			sb.append(name).append(": ").append(resultMessage);
			messages.add(sb.toString());
		}
		return new StringBuilder()
				.append(allRed ? "None of the queried APIs are available. " : "Some of the queried APIs are unavailable. ")
				.append(TextUtils.join("; ", messages))
				.toString();
	}
}
