package a4;

import android.os.RemoteException;

/** Stand-in for a Play services remote call: run against the connected client, completing the task. */
public interface i_2<A, B> {
    void accept(A client, B completion) throws RemoteException;
}
