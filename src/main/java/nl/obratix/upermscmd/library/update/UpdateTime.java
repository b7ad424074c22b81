/*
 * Fixed repeat intervals, each carrying its length in ticks.
 */
package nl.obratix.upermscmd.library.update;

// All delays are defined in ticks!
public enum UpdateTime {
    TICK(1),
    FIVE_TICKS(5),
    SECOND(20),
    FIFTEEN_SECONDS(20 * 15),
    MINUTE(20 * 60),
    /**
     * At 20 ticks per second, 20 * 60 * 5 gives 6000 ticks.
     */
    FIVE_MINUTES(20 * 60 * 5);

    private int delay;

    UpdateTime(int delay) {
        this.delay = delay;
    }

    public int getDelay() {
        return delay;
    }
}
