/*
 * Solves a damped spring in closed form: from a start position and velocity it returns both after
 * t milliseconds, with omega as the natural frequency and zeta as the damping ratio choosing one
 * of three solutions.
 */
package unnamed;

public final class SpringSimulation {
    public float equilibrium;
    public double omega;
    public float zeta;

    // Returns the new position (high 32 bits) and velocity (low 32 bits) as raw float bits after t milliseconds
    public final long getPositionAndVelocity(float pos, float vel, long t) {
        double position;
        // Work happens relative to equilibrium, which is added back to the position when the
        // result is packed.
        float displacement = pos - this.equilibrium;
        double naturalFreq = this.omega;
        double seconds = t / 1000.0d;
        double dampingSq = (double) this.zeta * this.zeta;
        float damping = this.zeta;
        double dampedFreq = (-damping) * naturalFreq;
        double velocity;
        if (damping > 1.0f) {
            // Overdamped
            double temp = Math.sqrt(dampingSq - 1) * naturalFreq;
            double case2_r = dampedFreq + temp;
            double case3_r = dampedFreq - temp;
            // Solves c1 + c2 = displacement and c1*r3 + c2*r2 = vel, so the curve starts at the
            // given state.
            double case3_c2 = ((case3_r * displacement) - vel) / (case3_r - case2_r);
            double case3_c1 = displacement - case3_c2;
            double coeff1 = case3_c1 * Math.exp(case3_r * seconds);
            double coeff2 = case3_c2 * Math.exp(case2_r * seconds);
            position = coeff1 + coeff2;
            velocity = (Math.exp(case3_r * seconds) * (case3_c1 * case3_r)) + (Math.exp(case2_r * seconds) * (case3_c2 * case2_r));
        } else if (damping == 1.0f) {
            // Critically damped
            double coeff1 = displacement;
            // Critical damping uses (c1 + c2*t)*e^(-omega*t), with c2 chosen so the derivative at
            // t 0 equals vel; this branch runs only when zeta equals 1.0f exactly.
            double coeff2 = vel + (naturalFreq * coeff1);
            double eExp = Math.exp(-naturalFreq * seconds);
            double position2 = (coeff1 + (coeff2 * seconds)) * eExp;
            double velocity2 = (eExp * ((coeff2 * seconds) + coeff1) * (-naturalFreq)) + (coeff2 * eExp);
            return ((Float.floatToRawIntBits((float) (position2 + this.equilibrium)) & 4294967295L) << 32) | (Float.floatToRawIntBits((float) velocity2) & 4294967295L);
        } else {
            // Underdamped
            double case9Omega = naturalFreq * Math.sqrt(1 - dampingSq);
            double case9Alpha = dampedFreq;
            double case9C1 = displacement;
            double case9C2 = ((case9C1 * (-case9Alpha)) + vel) * (1 / case9Omega);
            double case9Coeff1 = Math.exp(seconds * case9Alpha);
            double case9Wdt = case9Omega * seconds;
            position = case9Coeff1 * ((Math.cos(case9Wdt) * case9C1) + (Math.sin(case9Wdt) * case9C2));
            double case9Coeff2 = Math.exp(seconds * case9Alpha);
            double case9CosWdt = Math.cos(case9Wdt) * (case9Omega * case9C2);
            velocity = case9Coeff2 * ((Math.sin(case9Wdt) * ((-case9Omega) * case9C1)) + case9CosWdt) + (case9Alpha * position);
        }
        // Position bits go in the high 32 bits; masking the velocity bits stops a negative float's
        // sign from filling the high half.
        return ((Float.floatToRawIntBits((float) (position + this.equilibrium)) & 4294967295L) << 32) | (Float.floatToRawIntBits((float) velocity) & 4294967295L);
    }
}
