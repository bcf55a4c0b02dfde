// Stand-in for Play services' ClientSettings: accountName (the real client class name) and the requested scopes.
package unnamed;

import java.util.Set;

public final class TaskScheduler {
    public final Object accountName;
    public final Object scopes;

    public TaskScheduler(String accountName, Set scopes) {
        this.accountName = accountName;
        this.scopes = scopes;
    }
}
