package logging;

public enum LogLevel {
    VERBOSE(4), DEBUG(3), WARNING(2), ERROR(1), NONE(0);

    public final int level;

    LogLevel(int level) {
        this.level = level;
    }
}
