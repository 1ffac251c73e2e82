package physics;

/**
 * Stand-in for the spring-animation library's internal "mass state" (position and velocity after
 * a time step), which FrameMetricsCallback's copied spring-animation frame loop (mode 1) reads.
 * The library keeps it package-private, so it cannot be used from here.
 */
public final class SpringState {
    public float position;
    public float velocity;

    public SpringState(float position, float velocity) {
        this.position = position;
        this.velocity = velocity;
    }
}
