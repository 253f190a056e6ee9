package app.work;

import java.util.ArrayList;
import java.util.HashMap;

// Keeps the running work by spec id; listeners hear when a runner has finished.
public final class WorkProcessor {
    public static final String TAG = "WM-Processor";
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
    /**
     * getRunner and removeRunner do not take lock; both give null for an unknown id.
     */
    public final HashMap<String, WorkRunner> runners = new HashMap<>();

    public WorkRunner getRunner(String workSpecId) {
        return runners.get(workSpecId);
    }

    public WorkRunner removeRunner(String workSpecId) {
        return runners.remove(workSpecId);
    }
}
