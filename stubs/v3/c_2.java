package v3;

/** Stand-in for the app set ID info handed to the caller: the ID and its scope. */
public final class c_2 {
    private final String id;
    private final int scope;

    public c_2(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
