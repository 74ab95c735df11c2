package k4;

/**
 * Stand-in for the app set service's client connection. Its service interface is built by
 * {@link b4.c_2#createServiceInterface} when the service's binder arrives.
 */
public abstract class d_2 extends b4.c_2 {
}
