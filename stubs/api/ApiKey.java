package api;

/** Stand-in for the Play services API key: names the API a connection result belongs to. */
public final class ApiKey<O> {
    private final String apiName;

    public ApiKey(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }
}
