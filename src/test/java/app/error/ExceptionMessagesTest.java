package app.error;

import static org.junit.Assert.assertEquals;

import api.ApiKey;

import collection.ArrayMap;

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
		assertEquals("16: ", new ApiException(new Status(16)).getMessage());
	}

	@Test
	public void availabilityExceptionListsEachApi() {
		ArrayMap<ApiKey<?>, ConnectionResult> results = new ArrayMap<>();
		results.put(new ApiKey<Void>("Games"), new ConnectionResult(1));
		assertEquals("None of the queried APIs are available. Games: ConnectionResult{statusCode=1}",
				new AvailabilityException(results).getMessage());
		results.put(new ApiKey<Void>("Drive"), new ConnectionResult(0));
		assertEquals("Some of the queried APIs are unavailable. Games: ConnectionResult{statusCode=1}; "
				+ "Drive: ConnectionResult{statusCode=0}", new AvailabilityException(results).getMessage());
	}
}
