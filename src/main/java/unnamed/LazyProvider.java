/*
 * Maps an id fixed at construction to a value built fresh on every invoke(): ContinuationState
 * objects, Unit, fixed constants, a random int, or reflected Method handles. Nothing is cached, so
 * each call for a ContinuationState id returns a new object. Several ids give equal results: 1 and
 * 18, 4 and 5, 9 and 10, 11 and 12, 13 and 14.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

/**
 * Computes a value chosen by id on each call to invoke(), and ids outside 0 to 18 throw
 * IllegalStateException. The reflection lookups return null on any failure instead of throwing.
 */
public final class LazyProvider implements Function0 {
    public final int id;

    public LazyProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Random value of at least 65536.
                Random random = Random.Default;
                // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 yields 65536 to
                // 2147483647, which is Integer.MAX_VALUE, and the sum cannot overflow.
                return random.nextInt(2147418112) + 65536;
            case 1:
                return new ContinuationState(7);
            case 2:
                return new ContinuationState(2);
            case 3:
                return new ContinuationState(4);
            case 4:
                return new ContinuationState(3);
            case 5:
                return new ContinuationState(3);
            case 6:
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    // getDeclaredMethod also finds non-public methods, and setAccessible lets them
                    // be invoked; a failure in either step yields null.
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 7:
                try {
                    // Relies on the method in FrameworkSQLiteDatabase.getThreadSessionMethod. Its return type must declare
                    // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal),
                    // or the result is null.
                    Method method = (Method) FrameworkSQLiteDatabase.getThreadSessionMethod.getValue();
                    // A null lookup result returns null before any reflection on the return type.
                    if (method == null) {
                        return null;
                    }
                    Class<?> returnType = method.getReturnType();
                    if (returnType != null) {
                        // The parameter types must match exactly, and getDeclaredMethod searches
                        // only that class and not its superclasses; a NoSuchMethodException is
                        // caught and yields null.
                        return returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                    }
                    return null;
                } catch (Throwable ignored) {
                    return null;
                }
            case 8:
                return new ContinuationState(8);
            case 9:
                return new ContinuationState(5);
            case 10:
                return new ContinuationState(5);
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                try {
                    // getMethod finds only public methods, including inherited ones; a missing
                    // method yields null rather than an exception.
                    return ForegroundWorker.class.getMethod("a", null);
                } catch (Exception ignored) {
                    return null;
                }
            case 14:
                try {
                    return ForegroundWorker.class.getMethod("a", null);
                } catch (Exception ignored) {
                    return null;
                }
            case 15:
                // Returned boxed as an Integer.
                return 33554432;
            case 16:
                return Boolean.TRUE;
            case 17:
                return new ContinuationState(6);
            case 18:
                return new ContinuationState(7);
            default:
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
        }
    }

    /**
     * The second argument is neither stored nor used, so this behaves like the one-argument
     * constructor.
     */
    public LazyProvider(int id, Object ignored) {
        this.id = id;
    }
}
