package k4;

/** Stand-in for the app set ID client that issues the ID requests, known here only as a type. */
public class p_2 {
}
