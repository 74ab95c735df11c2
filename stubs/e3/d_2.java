package e3;

/** Stand-in for a native ad's image, known here only as a type. */
public abstract class d_2 {
}
