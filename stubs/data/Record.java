package data;

/** Stand-in for the androidx SQLite query: its SQL text, and its arguments written to a sink. */
public interface Record {
    String getText();

    void writeTo(RecordSink sink);
}
