package faces;

import clock.ClockManager;

/** A clock face, known by id. */
public class ClockFace {
    public final String id;

    public ClockFace(String id) {
        this.id = id;
    }

    public boolean isActive(ClockManager manager) {
        return id.equals(manager.getCurrentClock());
    }
}
