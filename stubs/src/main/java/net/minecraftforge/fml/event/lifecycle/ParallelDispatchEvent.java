// Stand-in for Forge's ParallelDispatchEvent: a setup event whose enqueued work runs afterwards on the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Returns void, unlike Forge's CompletableFuture.
     */
    public void enqueueWork(Runnable runnable) {
        work.add(runnable);
    }

    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
