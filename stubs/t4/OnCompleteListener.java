package t4;

/** Stand-in for the Play services task completion listener. */
public interface OnCompleteListener<T> {
    void a(h_2<T> task);
}
