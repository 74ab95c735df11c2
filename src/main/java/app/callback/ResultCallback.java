package app.callback;

public interface ResultCallback<T> {
    /**
     * Both values are delivered together in a single call.
     */
    void onResult(x1.e_2 data, l2.e_2 data2);
}
