package nl.obratix.upermscmd.library.update;

import nl.obratix.upermscmd.library.MaffiePlugin;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class UpdateEvent extends Event {
    /**
     * Bukkit looks up the static getHandlerList, so this list must stay static and shared.
     */
    private static final HandlerList handlers = new HandlerList();
    private UpdateTime time;

    public static HandlerList getHandlerList() {
        return handlers;
    }

    /**
     * Enable the UpdateEvent service.
     *
     * @param plugin The MaffiePlugin instance that will be used to register the UpdateEvents.
     */
    public static void schedule(MaffiePlugin plugin) {
        // Registers one repeating sync task per UpdateTime, so events fire on the main thread.
        // Each call registers them all again.
        for (UpdateTime time : UpdateTime.values()) {
            Bukkit.getScheduler()
                  .scheduleSyncRepeatingTask(plugin,
                                             () -> Bukkit.getPluginManager().callEvent(new UpdateEvent(time)),
                                             0,
                                             time.getDelay());
        }
    }

    /**
     * The UpdateEvent is dispatched regularly at intervals specified by the UpdateTime enum.
     * It's used as an easy timer to run timed events.
     *
     * @param time The interval this event belongs to.
     */
    public UpdateEvent(UpdateTime time) {
        super();
        this.time = time;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public UpdateTime getTime() {
        return this.time;
    }
}
