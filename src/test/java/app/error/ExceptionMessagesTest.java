/*
 * Checks the message texts of ApiException and AvailabilityException under Robolectric, which
 * provides Android's ArrayMap outside a device. An ApiException reads as code, colon and space,
 * then the status message. A map with a single result gives a "None of" message, and adding a
 * second result with code 0 gives a "Some of" message with the entries joined by "; ".
 */
package app.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.ApiKey;

import android.util.ArrayMap;

import com.google.android.gms.common.api.Status;

import connection.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExceptionMessagesTest {

	@Test
	public void apiExceptionGivesCodeAndMessage() {
		ApiException e = new ApiException(new Status(7, "network error"));
		assertEquals("7: network error", e.getMessage());
		assertEquals(7, e.getStatusCode());
		// A status without a message leaves nothing after the colon and space.
		assertEquals("16: ", new ApiException(new Status(16)).getMessage());
	}

	@Test
	public void availabilityExceptionListsEachApi() {
		ArrayMap<ApiKey<?>, ConnectionResult> results = new ArrayMap<>();
		results.put(new ApiKey<Void>("Games"), new ConnectionResult(1));
		assertEquals("None of the queried APIs are available. Games: ConnectionResult{statusCode=1}",
				new AvailabilityException(results).getMessage());
		// Code 0 is what turns the message from "None of" into "Some of".
		results.put(new ApiKey<Void>("Drive"), new ConnectionResult(0));
		// The map keeps its keys in hash order, so the two APIs may come in either order.
		String games = "Games: ConnectionResult{statusCode=1}";
		String drive = "Drive: ConnectionResult{statusCode=0}";
		String message = new AvailabilityException(results).getMessage();
		assertTrue(message, message.equals("Some of the queried APIs are unavailable. " + games + "; " + drive)
				|| message.equals("Some of the queried APIs are unavailable. " + drive + "; " + games));
	}
}
