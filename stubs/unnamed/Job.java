// Stand-in for kotlinx.coroutines' Job (JobSupport), under the name the app uses: its current state.
package unnamed;

public interface Job {
    Object getState();
}
