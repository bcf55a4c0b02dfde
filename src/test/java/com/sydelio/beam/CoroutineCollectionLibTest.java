/*
 * Drives each coroutine, flow, work, collection and preference class directly and checks its
 * result. Coroutine frames end in Rec, which keeps whatever they resume with. The work test runs
 * on a real in-memory database and a single-thread executor. It reads the shared log only after
 * that executor has drained. The other tests build their objects inline and need no shared state.
 */
package com.sydelio.beam;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import io.flutter.plugins.sharedpreferences.SharedPreferencesApiRegistrar;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.*;

/** The coroutine, flow, work, collection and preference fragments, each called through its own code. */
@RunWith(RobolectricTestRunner.class)
public class CoroutineCollectionLibTest {
    /**
     * Terminal completion: resumeWith stores the value or the kotlin Result.Failure it gets, so a
     * test can read the final outcome of a chain of frames.
     */
    static final class Rec implements Continuation<Object> {
        Object got;
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object result) { got = result; }
    }

    @Test
    public void continuationsResumeTheirOwnersStateMachine() {
        // Suspends in the delegate, then resumes through kotlin with the delegate's value.
        List<Continuation> frames = new ArrayList<>();
        // The delegate keeps the frame it is called with and returns the suspend marker, so the
        // worker suspends and the test can later resume that exact frame.
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(new WorkSpec("w"), f -> {
            frames.add((Continuation) f);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        });
        Rec done = new Rec();
        // The caller's invokeSuspend passes its result through unchanged, so whatever reaches the
        // worker's frame is what done finally receives.
        ContinuationImpl caller = new ContinuationImpl(done) {
            public Object invokeSuspend(Object result) { return result; } };
        // f returns the marker because the delegate suspended rather than returning a value.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), worker.f(caller));
        assertEquals("w", ((ConstraintTrackingContinuation) frames.get(0)).workSpec.id);
        // Resuming the kept frame runs the worker's state machine onward, which completes caller,
        // which resumes done with "success".
        frames.get(0).resumeWith("success");
        assertEquals("success", done.got);

        ob2 retrying = new ob2();
        retrying.step = f -> "direct";
        // When step returns a plain value instead of the marker, v returns it at once without
        // suspending.
        assertEquals("direct", retrying.v(null));
        RetryingContinuation rf = new RetryingContinuation(retrying, null);
        rf.labelBits = 1;
        // invokeSuspend stores the resumed value and re-enters the owner, which returns it here.
        assertEquals("again", rf.invokeSuspend("again"));
        assertEquals(1, rf.labelBits);  // the owner takes the sign bit off

        // The owner lambda returns the frame's label, which exposes the label as invokeSuspend
        // left it: 3 becomes 3 | Integer.MIN_VALUE, so the sign bit is set before the owner runs.
        ContinuationWrapper w = new ContinuationWrapper(c -> ((ContinuationWrapper) c).label, null);
        w.label = 3;
        assertEquals(3 | Integer.MIN_VALUE, w.invokeSuspend("r"));
        // Same check on a different field: result 2 reads back as 2 | MIN_VALUE.
        ResumeContinuation r = new ResumeContinuation((a, c) -> ((ResumeContinuation) c).result, null);
        r.result = 2;
        assertEquals(2 | Integer.MIN_VALUE, r.invokeSuspend("x"));
        SuspendResultContinuation s = new SuspendResultContinuation((a, c) -> ((SuspendResultContinuation) c).stateFlags, null);
        // stateFlags starts at 0, so after invokeSuspend only the sign bit is set and the value
        // equals Integer.MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, s.invokeSuspend("y"));

        Function1 callback = value -> "called";
        FailureCallbackContinuation fc = new FailureCallbackContinuation(callback, null);
        // First call (label 0) calls the callback and returns "called". Second call returns the
        // resumed value "late" as is. A third call finds no state left and throws
        // IllegalStateException.
        assertEquals("called late", fc.invokeSuspend(Unit.INSTANCE) + " " + fc.invokeSuspend("late"));
        assertThrows(IllegalStateException.class, () -> fc.invokeSuspend("third"));
        FailureCallbackContinuation failed = new FailureCallbackContinuation(callback, null);
        // A fresh frame resumed with a failure rethrows the wrapped ArithmeticException instead of
        // calling the callback.
        assertThrows(ArithmeticException.class, () -> failed.invokeSuspend(kotlin.ResultKt.createFailure(new ArithmeticException())));
    }

    @Test
    public void jobNodeResumesWithValueOrFailure() {
        Rec rec = new Rec();
        ContinuationJobNode node = new ContinuationJobNode(new ContinuationHandle(rec));
        // job supplies the state the node reads; a plain value counts as a normal completion.
        node.job = () -> "value";
        assertFalse(node.isActive());
        // onCancelled resumes the handle's continuation with the job's state, here "value".
        node.onCancelled(null);
        assertEquals("value", rec.got);
        node = new ContinuationJobNode(new ContinuationHandle(rec));
        IllegalStateException cause = new IllegalStateException();
        // A CompletedExceptionally state makes the node resume with a kotlin Result.Failure that
        // holds the same cause object.
        node.job = () -> new CompletedExceptionally(cause);
        node.onCancelled(cause);
        assertSame(cause, ((kotlin.Result.Failure) rec.got).exception);
    }

    @Test
    public void fusedFlowCollectsStateAndFuses() throws Exception {
        UpstreamFlow state = new UpstreamFlow("a");
        FusedFlow flow = new FusedFlow(state);
        FlowCollector collector = new FlowCollector();
        // collect emits the current value "a" and then suspends, waiting for more.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), flow.collect(collector, null));
        // setValue pushes "b" to the collector that is already suspended, so both values appear in
        // order.
        state.setValue("b");
        assertEquals(Arrays.asList("a", "b"), collector.emitted);
        // With capacity 1 and DROP_OLDEST, and with -3 and SUSPEND, fuse keeps the same flow.
        // Capacity 5 with SUSPEND yields a new operator that carries that capacity.
        assertSame(flow, flow.fuse(null, 1, BufferOverflow.DROP_OLDEST));
        assertSame(flow, flow.fuse(null, -3, BufferOverflow.SUSPEND));
        assertEquals(5, ((ChannelFlowOperator) flow.fuse(null, 5, BufferOverflow.SUSPEND)).capacity);

        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        // The one-hour delay means the task cannot have run yet, so isCancelled shows the effect
        // of dispose itself.
        ScheduledFuture<?> future = timer.schedule(() -> { }, 1, TimeUnit.HOURS);
        new ScheduledFutureHandle(future).dispose();
        timer.shutdown();
        assertTrue(future.isCancelled());
    }

    @Test
    public void preferenceLambdasStoreAndGetAllReadsBack() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ShareInboxBridge backend = new ShareInboxBridge(context);
        FlowCollector store = new FlowCollector();
        new StoreDoubleLambda(backend, new SharedPreferencesPigeonOptions(null, false), "d", 1.5, null).invoke(null, null);
        // Kind 0 emits the long 7 under "n" and kind 1 emits "text" under "s" into the same
        // collector.
        new EmitLambda(new FlowSource("n"), 7L, null, 0).invoke(store, null);
        new EmitLambda(new FlowSource("s"), "text", null, 1).invoke(store, null);
        assertEquals(SharedPreferencesApiRegistrar.DOUBLE_PREFIX + "1.5", PreferenceManager.getDefaultSharedPreferences(context).getString("d", null));
        // getAll reads both stores back. "d" is decoded from its prefixed string to the double
        // 1.5, while "n" and "s" keep the types they were emitted with.
        Map all = (Map) new GetAllContinuation(new SharedPreferencesApiRegistrar(backend, store), null).invokeSuspend(Unit.INSTANCE);
        assertEquals(1.5, all.get("d"));
        assertEquals(7L, all.get("n"));
        assertEquals("text", all.get("s"));
    }

    @Test
    public void workPieces() throws Exception {
        WorkDatabase_Impl db = new WorkDatabase_Impl(SQLiteDatabase.create(null));
        Class[] daos = {WorkSpecDaoImpl.class, DependencyDaoImpl.class, WorkTagDaoImpl.class, SystemIdInfoDaoImpl.class, WorkNameDaoImpl.class, WorkProgressDaoImpl.class, LongLookup.class};
        for (int i = 0; i < daos.length; i++) {
            // Factory index i, from 0 to 6, builds the DAO class at position i in daos.
            assertSame(daos[i], new DaoFactory(db, i).invoke().getClass());
        }
        db.db.execSQL("INSERT INTO Preference VALUES (?, ?)", new Object[] {"last", 42L});
        // Index 9 also yields a LongLookup, over the Preference table.
        LongLookup lookup = (LongLookup) new DaoFactory(db, 9).invoke();
        // A present key gives its stored long and a missing key gives null, hence "42 null".
        assertEquals("42 null", lookup.getLong("last") + " " + lookup.getLong("none"));

        LinkedHashMap<String, Object> m = new LinkedHashMap<>();
        m.put("a", new Integer[] {1, 2});
        Data data = new Data(m);
        // The equal-content array checks that Data compares and hashes arrays by content, not by
        // identity.
        m.put("a", new Integer[] {1, 2});  // another array, same content
        assertTrue(data.equals(new Data(m)) && data.hashCode() == new Data(m).hashCode());
        m.put("s", "x");
        // data does not see "s" added to m afterwards, so it keeps its own copy of the map.
        assertNotEquals(data, new Data(m));
        // Only a String value counts; "a" holds an Integer array.
        assertTrue(new Data(m).hasKeyWithStringValue("s") && !data.hasKeyWithStringValue("a"));
        assertEquals("Data {a : [1, 2]}", data.toString());

        // A finished id is cancelled on every scheduler, then one pass hands on only the enqueued, not yet requested specs.
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        class Named implements WorkScheduler {
            final String name;
            Named(String name) { this.name = name; }
            public void schedule(String... ids) { log.add(name + " schedule " + Arrays.toString(ids)); }
            public void cancel(String id) { log.add(name + " cancel " + id); }
        }
        // job1 has state 2, job2 state 0 and job4 state 1. job3 below has state 0 but its third
        // column set. The log shows that only job2 is ever passed to schedule.
        db.db.execSQL("INSERT INTO WorkSpec (id, state) VALUES ('job1', 2), ('job2', 0), ('job4', 1)");
        db.db.execSQL("INSERT INTO WorkSpec VALUES ('job3', 0, 5)");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ExecutionCallback callback = new ExecutionCallback(executor, Arrays.asList(new Named("a"), new Named("b")), new WorkConfig(), db);
        callback.onExecutionCompleted(new WorkInfoSnapshot("job1", 0), false);
        callback.onExecutionCompleted(new WorkInfoSnapshot("job2", 0), false);
        executor.shutdown();
        // Waiting for termination makes sure every queued cancel and schedule has reached the log
        // before it is compared.
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
        // Each scheduler is called in list order, a then b. The single schedule pass falls between
        // the two completions, and the second completion adds only cancels.
        assertEquals(Arrays.asList("a cancel job1", "b cancel job1", "a schedule [job2]", "b schedule [job2]", "a cancel job2", "b cancel job2"), log);
        // The timeout is 3,600,000 ms, one hour.
        assertEquals("WM-UnfinishedWorkListen 3600000", UnfinishedWorkConstants.TAG + " " + UnfinishedWorkConstants.timeoutMs);
    }

    /**
     * Marker command classes whose only role is their type, used by the class-order sort below.
     */
    static class A implements OrderedCommand { }

    static class B implements OrderedCommand { }

    @Test
    public void collections() {
        // Size 2 limits the view to the first two elements even though the array has three, so
        // get(2) throws.
        ArrayBackedList list = new ArrayBackedList(2, new Object[] {"a", "b", "c"});
        assertEquals(Arrays.asList("a", "b"), list);
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));

        List<Integer> source = Arrays.asList(1, 2);
        ListIterator it = new MappingListIterator(new TransformedList(source, x -> "#" + x), source.listIterator(), 0);
        // next maps 1 to "#1" and moves the index to 1. previous steps back over the same element
        // and maps it again.
        assertEquals("#1 1 #1", it.next() + " " + it.nextIndex() + " " + it.previous());
        assertThrows(UnsupportedOperationException.class, () -> it.set("z"));
        // Each element is mapped when it is read, so the list equals the prefixed strings.
        assertEquals(Arrays.asList("+1", "+2"), new LazyTransformedList(source, x -> "+" + x));

        SingletonIterator one = new SingletonIterator("v");
        assertTrue(one.next().equals("v") && !one.hasNext());
        assertThrows(NoSuchElementException.class, one::next);
        // Only the first iterator() call is allowed; the second throws IllegalStateException.
        OnceSequence once = new OnceSequence(() -> source.iterator());
        assertEquals(1, once.iterator().next());
        assertThrows(IllegalStateException.class, once::iterator);

        List<OrderedCommand> cmds = new ArrayList<>(Arrays.asList(new A(), null, new B(), new A()));
        // The order list puts B before A. The assertions show that null sorts ahead of both, and
        // that B then comes before the two A's.
        cmds.sort(new ClassOrderComparator(Arrays.asList(B.class, A.class)));
        assertTrue(cmds.get(0) == null && cmds.get(1) instanceof B && cmds.get(3) instanceof A);

        // LazyProvider picks its result by kind; each assertion pins down one kind, and kind 19
        // throws IllegalStateException.
        assertTrue((Integer) new LazyProvider(0).invoke() >= 65536);
        assertEquals(7, ((ContinuationState) new LazyProvider(1).invoke()).kind);
        assertEquals(Boolean.TRUE, new LazyProvider(16, null).invoke());
        assertEquals("getThreadSession", ((Method) new LazyProvider(6).invoke()).getName());
        assertEquals("a", ((Method) new LazyProvider(13).invoke()).getName());
        assertThrows(IllegalStateException.class, () -> new LazyProvider(19).invoke());

        // Kind 0 makes daemon threads with the wakelock-release name; kind 1 uses
        // "fonts-androidx".
        Thread wake = new NamedThreadFactory(0).newThread(() -> { });
        assertTrue(wake.isDaemon() && wake.getName().equals("firebase-messaging-wakelock-release"));
        assertEquals("fonts-androidx", new NamedThreadFactory(1).newThread(() -> { }).getName());
    }

    @Test
    public void runnablesAndHoldersDoTheirKind() {
        Runnable failing = () -> { throw new IllegalStateException("x"); };
        new BackgroundTask(failing, 0).run();  // logged, swallowed
        // Kind 1 lets the exception escape, unlike kind 0.
        assertThrows(IllegalStateException.class, () -> new BackgroundTask(failing, 1).run());
        List<String> ran = new ArrayList<>();
        new BackgroundTask(() -> ran.add("bg"), 2).run();
        // The inline executor runs the task at once, so "wrapped" lands right after "bg".
        new ExecutorWrapper(new org.robolectric.android.util.concurrent.InlineExecutorService(), null).execute(() -> ran.add("wrapped"));
        // The two flags reach the listener in order, giving "true/false".
        new FlagDispatchTask(new ListenerHolder((FlagListener) (e, f) -> ran.add(e + "/" + f)), true, false).run();
        VideoPlayer player = new VideoPlayer(null);
        player.callback = p -> ran.add("notified");
        // Across these four dispatches, the last one made after released is set, the callback adds
        // "notified" only once, and afterwards both pendingRetry and prepared are set.
        new DispatchRunnable(player, 0).run();
        new DispatchRunnable(player, 1).run();
        new DispatchRunnable(player, 2).run();
        player.released = true;
        new DispatchRunnable(player, 2).run();
        assertTrue(player.pendingRetry && player.prepared);
        ClosableSession session = new ClosableSession();
        session.connectionFuture = () -> (Connection) () -> ran.add("closed");
        // close gets the connection from connectionFuture and closes it, which logs "closed" last.
        session.close();
        assertEquals(Arrays.asList("bg", "wrapped", "true/false", "notified", "closed"), ran);

        // Pairs compare by both fields, so changing the boolean alone breaks equality.
        assertEquals(new IntBoolPair(2, true), new IntBoolPair(2, true));
        assertNotEquals(new IntBoolPair(2, true), new IntBoolPair(2, false));

        // A freshly built ErrorHandler throws NullPointerException for any job exception, as
        // asserted.
        assertThrows(NullPointerException.class, () -> new ErrorHandler().handleJobException(new Exception()));
        ReadOnlyListView view = new ReadOnlyListView(new SourceList() {
            public boolean isPartial() { return true; }
            public int size() { return 4; } });
        // isPartial and size come straight from the source list.
        assertTrue(view.isPartial() && view.size() == 4);
        assertThrows(NullPointerException.class, () -> view.get(0));
    }
}
