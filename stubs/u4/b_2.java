package u4;

/** Stand-in for the Play review info that a review flow is launched with. */
public class b_2 {
    final long requestedAt;

    b_2(long requestedAt) {
        this.requestedAt = requestedAt;
    }
}
