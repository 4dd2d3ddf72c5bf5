package schedule;

/** From this hue on, the hue is turned by rotation degrees. */
public final class ScheduleEntry {
    public final int hue;
    public final int rotation;

    public ScheduleEntry(int hue, int rotation) {
        this.hue = hue;
        this.rotation = rotation;
    }
}
