package spring;

import physics.SpringState;

/**
 * Stand-in for the spring-animation library's spring force as FrameMetricsCallback's copied frame
 * loop (mode 1) uses it: a damped spring pulling towards finalPosition. advance moves a value and
 * its velocity forward by deltaMillis with the closed-form solution of the damped oscillator.
 */
public final class SpringForce {
    /**
     * Starts at 0 with no check that it was set, unlike the library's spring force, which starts
     * unset and throws IllegalStateException when advanced before a final position is given.
     */
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public float velocityThreshold = 1.0f;
    public float positionThreshold = 0.01f;

    public SpringState advance(double value, float velocity, long deltaMillis) {
        double t = deltaMillis / 1000.0;
        double omega = Math.sqrt(stiffness);
        double x0 = value - finalPosition;
        double x;
        double v;
        if (dampingRatio > 1.0) {
            double root = Math.sqrt(dampingRatio * dampingRatio - 1.0);
            double gammaPlus = -omega * (dampingRatio - root);
            double gammaMinus = -omega * (dampingRatio + root);
            double b = (gammaMinus * x0 - velocity) / (gammaMinus - gammaPlus);
            double a = x0 - b;
            x = a * Math.exp(gammaMinus * t) + b * Math.exp(gammaPlus * t);
            v = a * gammaMinus * Math.exp(gammaMinus * t) + b * gammaPlus * Math.exp(gammaPlus * t);
        } else if (dampingRatio == 1.0) {
            double a = x0;
            double b = velocity + omega * x0;
            x = (a + b * t) * Math.exp(-omega * t);
            v = (b - omega * (a + b * t)) * Math.exp(-omega * t);
        } else {
            double dampedFreq = omega * Math.sqrt(1.0 - dampingRatio * dampingRatio);
            double cosCoeff = x0;
            double sinCoeff = (dampingRatio * omega * x0 + velocity) / dampedFreq;
            double decay = Math.exp(-dampingRatio * omega * t);
            x = decay * (cosCoeff * Math.cos(dampedFreq * t) + sinCoeff * Math.sin(dampedFreq * t));
            v = -dampingRatio * omega * x
                    + decay * (-dampedFreq * cosCoeff * Math.sin(dampedFreq * t) + dampedFreq * sinCoeff * Math.cos(dampedFreq * t));
        }
        return new SpringState((float) (x + finalPosition), (float) v);
    }
}
